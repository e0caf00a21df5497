/*
 * Lists attribute IDs for custom views: each int[] holds attribute resource IDs in ascending
 * order, and each companion int field is a position in that array. Android's
 * obtainStyledAttributes takes such an array and returns a TypedArray whose index i holds the
 * value for the array's i-th attribute. An array and its index fields must therefore change
 * together. Fields with an android_ prefix point at the smaller values at the front of each array.
 */
package com.fenvebex.stickman.fighting.squad.idle.master;

public final class R$styleable {
    /**
     * Index fields are declared around their array, not all before it.
     * CustomVerticalSeekBar_vertical_background_color = 0 selects 2130970095, and
     * _vertical_progress_background_color = 6 selects the last entry, 2130970101.
     */
    public static int CustomVerticalSeekBar_vertical_background_color = 0;
    /**
     * Seven entries, so valid indexes for this array are 0 through 6.
     */
    public static int[] CustomVerticalSeekBar = {2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100,
            2130970101};
    public static int CustomVerticalSeekBar_vertical_background_width = 1;
    public static int CustomVerticalSeekBar_vertical_circle_color = 2;
    public static int CustomVerticalSeekBar_vertical_circle_radius = 3;
    public static int CustomVerticalSeekBar_vertical_dragable = 4;
    public static int CustomVerticalSeekBar_vertical_image_background = 5;
    public static int CustomVerticalSeekBar_vertical_progress_background_color = 6;
    /**
     * FlowLayout_android_gravity = 0 picks 16842927, the smallest value in the FlowLayout array.
     */
    public static int FlowLayout_android_gravity = 0;
    public static int FlowLayout_flowLayoutChildSpacing = 1;
    public static int FlowLayout_flowLayoutChildSpacingForLastRow = 2;
    public static int FlowLayout_flowLayoutFlow = 3;
    public static int FlowLayout_flowLayoutMaxRows = 4;
    public static int FlowLayout_flowLayoutMinChildSpacing = 5;
    public static int FlowLayout_flowLayoutRowSpacing = 6;
    public static int FlowLayout_flowLayoutRowVerticalGravity = 7;
    public static int FlowLayout_flowLayoutRtl = 8;
    /**
     * Eleven entries: FlowLayout_itemSpacing = 9 reads 2130969278 and FlowLayout_lineSpacing = 10
     * reads the last, 2130969389. Inserting an attribute mid-array shifts every later index.
     */
    public static int[] FlowLayout = {16842927, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
            2130969137, 2130969138, 2130969278, 2130969389};
    public static int FlowLayout_itemSpacing = 9;
    public static int FlowLayout_lineSpacing = 10;
    /**
     * NiftySlider indexes are not declared in numeric order. android_value is 0,
     * android_layout_height 1, android_stepSize 2 and android_hapticFeedbackEnabled 3, matching
     * 16842788, 16842997, 16843078 and 16843358.
     */
    public static int NiftySlider_android_hapticFeedbackEnabled = 3;
    public static int NiftySlider_android_layout_height = 1;
    public static int NiftySlider_android_stepSize = 2;
    public static int NiftySlider_android_value = 0;
    public static int NiftySlider_android_valueFrom = 4;
    public static int NiftySlider_android_valueTo = 5;
    public static int NiftySlider_enableDrawHalo = 6;
    public static int NiftySlider_enableProgressAnim = 7;
    public static int NiftySlider_haloColor = 8;
    public static int NiftySlider_haloRadius = 9;
    public static int NiftySlider_isTipViewClippingEnabled = 10;
    public static int NiftySlider_thumbColor = 11;
    public static int NiftySlider_thumbElevation = 12;
    public static int NiftySlider_thumbHeight = 13;
    /**
     * 41 entries, indexes 0 to 40: NiftySlider_thumbColor = 11 reads 2130969970 and
     * NiftySlider_trackSecondaryColor = 40 reads 2130970055.
     */
    public static int[] NiftySlider = {16842788, 16842997, 16843078, 16843358, 16843486, 16843487, 2130969051,
            2130969053, 2130969195, 2130969196, 2130969256, 2130969970, 2130969971, 2130969972, 2130969977, 2130969978,
            2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969985, 2130969989, 2130969990, 2130969991,
            2130969998, 2130970002, 2130970003, 2130970004, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013,
            2130970043, 2130970045, 2130970047, 2130970051, 2130970052, 2130970053, 2130970055};
    public static int NiftySlider_thumbRadius = 14;
    public static int NiftySlider_thumbShadowColor = 15;
    public static int NiftySlider_thumbStrokeColor = 16;
    public static int NiftySlider_thumbStrokeWidth = 17;
    public static int NiftySlider_thumbText = 18;
    public static int NiftySlider_thumbTextBold = 19;
    public static int NiftySlider_thumbTextColor = 20;
    public static int NiftySlider_thumbTextSize = 21;
    public static int NiftySlider_thumbVOffset = 22;
    public static int NiftySlider_thumbWidth = 23;
    public static int NiftySlider_thumbWithinTrackBounds = 24;
    public static int NiftySlider_tickRadius = 25;
    public static int NiftySlider_ticksColor = 26;
    public static int NiftySlider_ticksColorInactive = 27;
    public static int NiftySlider_ticksVisible = 28;
    public static int NiftySlider_tipTextAutoChange = 29;
    public static int NiftySlider_tipViewBackground = 30;
    public static int NiftySlider_tipViewTextColor = 31;
    public static int NiftySlider_tipViewVerticalOffset = 32;
    public static int NiftySlider_tipViewVisible = 33;
    public static int NiftySlider_trackColor = 34;
    public static int NiftySlider_trackColorInactive = 35;
    public static int NiftySlider_trackCornersRadius = 36;
    public static int NiftySlider_trackHeight = 37;
    public static int NiftySlider_trackInnerHPadding = 38;
    public static int NiftySlider_trackInnerVPadding = 39;
    public static int NiftySlider_trackSecondaryColor = 40;
    public static int PremiumTagView_premiumText = 0;
    /**
     * Two-entry arrays such as this one and RegexEditText accept only indexes 0 and 1; TagsView
     * holds one entry, so TagsView_gravity = 0 is its only index.
     */
    public static int[] PremiumTagView = {2130969642, 2130969643};
    public static int PremiumTagView_premiumTextSize = 1;
    public static int RegexEditText_inputRegex = 0;
    public static int[] RegexEditText = {2130969248, 2130969673};
    public static int RegexEditText_regexType = 1;
    public static int TagsView_gravity = 0;
    public static int[] TagsView = {2130969193};
    public static int avatar_frame_android_layout_height = 1;
    public static int avatar_frame_android_layout_width = 0;
    public static int avatar_frame_image_height = 2;
    /**
     * avatar_frame_android_layout_width = 0 reads 16842996 and _layout_height = 1 reads 16842997.
     * common_title_view and NiftySlider hold the same IDs, so one attribute ID can appear in
     * several arrays, each with its own index field.
     */
    public static int[] avatar_frame = {16842996, 16842997, 2130969236, 2130969237, 2130969562};
    public static int avatar_frame_image_width = 3;
    public static int avatar_frame_not_adjust = 4;
    public static int avatar_layout_mCornerRadius = 0;
    public static int avatar_layout_mElevation = 1;
    /**
     * avatar_layout has four entries, 2130969412 to 2130969415, read through indexes 0 to 3 for
     * mCornerRadius, mElevation, mMxElevation and mSrc.
     */
    public static int[] avatar_layout = {2130969412, 2130969413, 2130969414, 2130969415};
    public static int avatar_layout_mMxElevation = 2;
    public static int avatar_layout_mSrc = 3;
    public static int common_title_view_android_layout_height = 1;
    public static int common_title_view_android_layout_width = 0;
    public static int common_title_view_hide_title = 2;
    /**
     * common_title_view_title = 3 reads 2130970014, the last and largest entry.
     */
    public static int[] common_title_view = {16842996, 16842997, 2130969208, 2130970014};
    public static int common_title_view_title = 3;

    public R$styleable() {
    }
}
