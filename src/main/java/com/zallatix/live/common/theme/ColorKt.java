package com.zallatix.live.common.theme;

public abstract class ColorKt {
    /**
     * Compose Color packed into a long, used wherever a Color is expected.
     */
    public static final long colorBrand = androidx.compose.ui.graphics.ColorKt.Color(0xFF1849C7L);

    static {
        androidx.compose.ui.graphics.ColorKt.Color(0xFFC6D4FFL);
    }
}
