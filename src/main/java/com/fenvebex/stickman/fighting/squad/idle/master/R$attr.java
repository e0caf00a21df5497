/*
 * Maps custom attribute names to int resource IDs that share the 0x7f04 upper half, so any code
 * styling views with these attributes reads the IDs from here. The fields are static but not
 * final, so they are not compile-time constants: they cannot be case labels in a switch, and each
 * read fetches the current field value at run time.
 */
package com.fenvebex.stickman.fighting.squad.idle.master;

public final class R$attr {

    /**
     * An attribute ID names the attribute itself, not a value for it; the value comes from
     * resolving the ID against a theme or a view's XML attributes.
     */
    public static int enableDrawHalo = 0x7f0401db;
    public static int enableProgressAnim = 0x7f0401dd;
    /**
     * IDs rise with declaration order but skip values: 0x7f04022b to 0x7f04022f run contiguously,
     * while 0x7f0401db jumps to 0x7f0401dd. Never derive one ID by adding an offset to another.
     */
    public static int flowLayoutChildSpacing = 0x7f04022b;
    public static int flowLayoutChildSpacingForLastRow = 0x7f04022c;
    public static int flowLayoutFlow = 0x7f04022d;
    public static int flowLayoutMaxRows = 0x7f04022e;
    public static int flowLayoutMinChildSpacing = 0x7f04022f;
    public static int flowLayoutRowSpacing = 0x7f040230;
    public static int flowLayoutRowVerticalGravity = 0x7f040231;
    public static int flowLayoutRtl = 0x7f040232;
    /**
     * This ID differs from the platform's android.R.attr.gravity, whose IDs sit outside the 0x7f
     * range, so the two are not interchangeable when reading attributes.
     */
    public static int gravity = 0x7f040269;
    public static int haloColor = 0x7f04026b;
    public static int haloRadius = 0x7f04026c;
    public static int hide_title = 0x7f040278;
    public static int image_height = 0x7f040294;
    public static int image_width = 0x7f040295;
    public static int inputRegex = 0x7f0402a0;
    public static int isTipViewClippingEnabled = 0x7f0402a8;
    public static int mCornerRadius = 0x7f040344;
    public static int mElevation = 0x7f040345;
    public static int mMxElevation = 0x7f040346;
    public static int mSrc = 0x7f040347;
    public static int not_adjust = 0x7f0403da;
    public static int premiumText = 0x7f04042a;
    public static int premiumTextSize = 0x7f04042b;
    public static int regexType = 0x7f040449;
    public static int thumbColor = 0x7f040572;
    public static int thumbElevation = 0x7f040573;
    public static int thumbHeight = 0x7f040574;
    public static int thumbRadius = 0x7f040579;
    public static int thumbShadowColor = 0x7f04057a;
    public static int thumbStrokeColor = 0x7f04057b;
    public static int thumbStrokeWidth = 0x7f04057c;
    public static int thumbText = 0x7f04057d;
    public static int thumbTextBold = 0x7f04057e;
    public static int thumbTextColor = 0x7f04057f;
    public static int thumbTextSize = 0x7f040581;
    public static int thumbVOffset = 0x7f040585;
    public static int thumbWidth = 0x7f040586;
    public static int thumbWithinTrackBounds = 0x7f040587;
    public static int tickRadius = 0x7f04058e;
    public static int ticksColor = 0x7f040592;
    public static int ticksColorInactive = 0x7f040593;
    public static int ticksVisible = 0x7f040594;
    public static int tipTextAutoChange = 0x7f040599;
    public static int tipViewBackground = 0x7f04059a;
    public static int tipViewTextColor = 0x7f04059b;
    public static int tipViewVerticalOffset = 0x7f04059c;
    public static int tipViewVisible = 0x7f04059d;
    /**
     * Like gravity, this is the app's own title attribute, separate from any platform attribute of
     * the same name.
     */
    public static int title = 0x7f04059e;
    public static int trackColor = 0x7f0405bb;
    public static int trackColorInactive = 0x7f0405bd;
    public static int trackCornersRadius = 0x7f0405bf;
    public static int trackHeight = 0x7f0405c3;
    public static int trackInnerHPadding = 0x7f0405c4;
    public static int trackInnerVPadding = 0x7f0405c5;
    public static int trackSecondaryColor = 0x7f0405c7;
    public static int vertical_background_color = 0x7f0405ef;
    public static int vertical_background_width = 0x7f0405f0;
    public static int vertical_circle_color = 0x7f0405f1;
    public static int vertical_circle_radius = 0x7f0405f2;
    public static int vertical_dragable = 0x7f0405f3;
    public static int vertical_image_background = 0x7f0405f4;
    public static int vertical_progress_background_color = 0x7f0405f5;
}
