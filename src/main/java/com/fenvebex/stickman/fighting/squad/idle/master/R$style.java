/*
 * Maps each style resource name to the integer ID that Android theme and style calls take, held in
 * static int fields read at run time.
 */
package com.fenvebex.stickman.fighting.squad.idle.master;

public final class R$style {
    public static int AlertDialogStyle = 2131951619;
    public static int AppTheme = 2131951629;
    public static int LoadingDialogStyle = 2131951918;
    /**
     * NiftySlider_Base is 2131951939 and Widget_NiftySlider is 2131952770, two distinct IDs;
     * passing one where the other is meant applies a different style without any error.
     */
    public static int NiftySlider_Base = 2131951939;
    public static int RKTabTextAppearance = 2131951954;
    public static int RankSubTabTextAppearance = 2131951955;
    public static int RankTabTextAppearance = 2131951956;
    public static int RoomBackgroundUploadPreviewMicIcon = 2131951957;
    public static int RoomBackgroundUploadPreviewMicItem = 2131951958;
    public static int RoomBackgroundUploadPreviewMicName = 2131951959;
    public static int TabTextAppearance_HomeRoom = 2131952040;
    public static int TabTextAppearance_ProfileWall = 2131952041;
    public static int TextViewStyle_TextDirection = 2131952162;
    public static int Widget_NiftySlider = 2131952770;
    public static int ltl_textview = 2131952773;
    public static int rtl_textview = 2131952774;

    public R$style() {
    }
}
