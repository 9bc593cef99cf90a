// Stand-in for the image-editing library's colour tune ranges: value = min + range * fraction.
package com.stark.imgedit.model;

public enum ColorTuneRange {
    // brightness and saturation are factors (neutral 1), contrast an offset of the slope (neutral 0)
    BRIGHTNESS(0f, 2f), SATURATION(0f, 2f), CONTRAST(-1f, 2f);

    private final float min, range;

    ColorTuneRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}
