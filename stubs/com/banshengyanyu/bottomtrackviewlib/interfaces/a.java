// Stand-in for the bottom-track-view library's (obfuscated) slider listener; times in ms.
package com.banshengyanyu.bottomtrackviewlib.interfaces;

public interface a {
    void splitFirstSliderChange(long value, long startTime, long endTime, long startPlayTime, long endPlayTime);

    void splitSecondSliderChange(long value, long startTime, long endTime, long startPlayTime, long endPlayTime);

    void clipLeftSliderChange(long value, long startTime, long endTime, long startPlayTime, long endPlayTime);

    void clipRightSliderChange(long value, long startTime, long endTime, long startPlayTime, long endPlayTime);

    void cropFirstRightSliderChange(long value, long startTime, long endTime, long startPlayTime, long endPlayTime);

    void cropFirstLeftSliderChange(long value, long startTime, long endTime, long startPlayTime, long endPlayTime);

    void cropSecondLeftSliderChange(long value, long startTime, long endTime, long startPlayTime, long endPlayTime);

    void cropSecondRightSliderChange(long value, long startTime, long endTime, long startPlayTime, long endPlayTime);
}
