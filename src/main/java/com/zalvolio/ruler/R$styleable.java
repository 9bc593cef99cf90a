/*
 * Holds the attribute id array used to style the horizontal scale ruler view.
 */
package com.zalvolio.ruler;

public final class R$styleable {
    public static final int[] CLHorizontalScaleRulerView = {2130969737, 2130969738, 2130969739, 2130969740, 2130969741};
}
