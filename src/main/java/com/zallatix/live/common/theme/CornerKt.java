package com.zallatix.live.common.theme;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.unit.Dp;

/**
 * Holds shared corner shapes; only the 12 dp medium shape is exposed.
 */
public abstract class CornerKt {
    /**
     * Rounds all four corners by 12 dp. It is built once in the static initializer and shared by
     * every caller.
     */
    public static final RoundedCornerShape rounded_corner_radius_md;

    static {
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(2));
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(4));
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(6));
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8));
        rounded_corner_radius_md = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(12));
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16));
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(20));
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(24));
    }
}
