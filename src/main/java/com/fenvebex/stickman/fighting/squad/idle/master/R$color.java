/*
 * Maps color resource names to int IDs sharing the 0x7f06 upper half, for code that needs to
 * reference those colors. Each field is an ID, not an ARGB value: it must be resolved through
 * Resources or a Context before painting, for example ContextCompat.getColor(context,
 * R$color.color_white). The fields are static and not final, so they are read at run time and
 * cannot serve as switch case labels.
 */
package com.fenvebex.stickman.fighting.squad.idle.master;

public final class R$color {

    public static int bar_halo_color = 0x7f060028;
    /**
     * Passing an ID straight to a setter that expects a color int paints with the ID's bits read
     * as ARGB. With 0x7f060053, the top byte 0x7f gives roughly half alpha and the rest a dark
     * blue, so the mistake shows as a faded wrong color rather than an error. The hex digits in
     * names like this one are part of the name only; nothing here ties them to the color the
     * resource holds.
     */
    public static int color_6A6868 = 0x7f060053;
    public static int color_F7E6CF = 0x7f060054;
    public static int color_FFC107 = 0x7f060055;
    public static int color_FFD700 = 0x7f060056;
    public static int color_FFEB3B = 0x7f060057;
    public static int color_FFEE92 = 0x7f060058;
    public static int color_FFF8DC = 0x7f060059;
    public static int color_bar_halo_color = 0x7f06005a;
    public static int color_bar_thumb_color = 0x7f06005b;
    public static int color_bar_ticks_color = 0x7f06005c;
    public static int color_bar_ticks_inactive_color = 0x7f06005d;
    public static int color_bar_track_color = 0x7f06005e;
    public static int color_bar_track_inactive_color = 0x7f06005f;
    public static int color_black_10 = 0x7f060060;
    public static int color_black_20 = 0x7f060061;
    public static int color_black_30 = 0x7f060062;
    public static int color_black_40 = 0x7f060063;
    public static int color_black_50 = 0x7f060064;
    public static int color_black_60 = 0x7f060065;
    public static int color_black_70 = 0x7f060066;
    public static int color_black_80 = 0x7f060067;
    public static int color_black_90 = 0x7f060068;
    public static int color_brand = 0x7f060069;
    /**
     * The country_filter and recharge_country_item groups each declare seven colors with matching
     * suffixes: fill start, fill end, fill unselected, stroke, stroke selected, text selected and
     * text unselected. Code moving between the two styles can therefore swap the prefix field by
     * field.
     */
    public static int color_country_filter_fill_end = 0x7f06006a;
    public static int color_country_filter_fill_start = 0x7f06006b;
    public static int color_country_filter_fill_unselected = 0x7f06006c;
    public static int color_country_filter_stroke = 0x7f06006d;
    public static int color_country_filter_stroke_selected = 0x7f06006e;
    public static int color_country_filter_text_selected = 0x7f06006f;
    public static int color_country_filter_text_unselected = 0x7f060070;
    public static int color_error_red = 0x7f060071;
    public static int color_gift_popup = 0x7f060072;
    public static int color_level_bg = 0x7f060073;
    public static int color_level_card_charm_end = 0x7f060074;
    public static int color_level_card_charm_start = 0x7f060075;
    public static int color_level_card_game_end = 0x7f060076;
    public static int color_level_card_game_start = 0x7f060077;
    public static int color_level_card_wealth_end = 0x7f060078;
    public static int color_level_card_wealth_start = 0x7f060079;
    public static int color_level_divider = 0x7f06007a;
    public static int color_level_list_bg = 0x7f06007b;
    public static int color_level_progress_track = 0x7f06007c;
    public static int color_level_tab_bar = 0x7f06007d;
    public static int color_level_tab_text_selected = 0x7f06007e;
    public static int color_level_tab_text_selector = 0x7f06007f;
    public static int color_level_tab_text_unselected = 0x7f060080;
    public static int color_level_text_muted = 0x7f060081;
    public static int color_level_text_primary = 0x7f060082;
    public static int color_level_text_secondary = 0x7f060083;
    public static int color_message = 0x7f060084;
    public static int color_music_progress_inactive = 0x7f060085;
    public static int color_music_progress_primary = 0x7f060086;
    public static int color_music_progress_secondary = 0x7f060087;
    public static int color_orange = 0x7f060088;
    public static int color_recharge_country_item_fill_end = 0x7f060089;
    public static int color_recharge_country_item_fill_start = 0x7f06008a;
    public static int color_recharge_country_item_fill_unselected = 0x7f06008b;
    public static int color_recharge_country_item_stroke = 0x7f06008c;
    public static int color_recharge_country_item_stroke_selected = 0x7f06008d;
    public static int color_recharge_country_item_text_selected = 0x7f06008e;
    public static int color_recharge_country_item_text_unselected = 0x7f06008f;
    public static int color_success_green = 0x7f060090;
    public static int color_tab_unselected = 0x7f060091;
    public static int color_text_1 = 0x7f060092;
    public static int color_transparent = 0x7f060093;
    /**
     * The vip series runs on consecutive IDs from 0x7f060094 to 0x7f0600b2. It has three entries
     * each for vip1 to vip3, then from vip4 to vip7 as many entries as the series number, so vip4
     * has 4 and vip7 has 7. Code that picks an entry by index should respect these counts and use
     * the named fields rather than adding to an ID, since the build chooses the ordering.
     */
    public static int color_vip1_1 = 0x7f060094;
    public static int color_vip1_2 = 0x7f060095;
    public static int color_vip1_3 = 0x7f060096;
    public static int color_vip2_1 = 0x7f060097;
    public static int color_vip2_2 = 0x7f060098;
    public static int color_vip2_3 = 0x7f060099;
    public static int color_vip3_1 = 0x7f06009a;
    public static int color_vip3_2 = 0x7f06009b;
    public static int color_vip3_3 = 0x7f06009c;
    public static int color_vip4_1 = 0x7f06009d;
    public static int color_vip4_2 = 0x7f06009e;
    public static int color_vip4_3 = 0x7f06009f;
    public static int color_vip4_4 = 0x7f0600a0;
    public static int color_vip5_1 = 0x7f0600a1;
    public static int color_vip5_2 = 0x7f0600a2;
    public static int color_vip5_3 = 0x7f0600a3;
    public static int color_vip5_4 = 0x7f0600a4;
    public static int color_vip5_5 = 0x7f0600a5;
    public static int color_vip6_1 = 0x7f0600a6;
    public static int color_vip6_2 = 0x7f0600a7;
    public static int color_vip6_3 = 0x7f0600a8;
    public static int color_vip6_4 = 0x7f0600a9;
    public static int color_vip6_5 = 0x7f0600aa;
    public static int color_vip6_6 = 0x7f0600ab;
    public static int color_vip7_1 = 0x7f0600ac;
    public static int color_vip7_2 = 0x7f0600ad;
    public static int color_vip7_3 = 0x7f0600ae;
    public static int color_vip7_4 = 0x7f0600af;
    public static int color_vip7_5 = 0x7f0600b0;
    public static int color_vip7_6 = 0x7f0600b1;
    public static int color_vip7_7 = 0x7f0600b2;
    public static int color_vip_tab_unselected = 0x7f0600b3;
    public static int color_warning_orange = 0x7f0600b4;
    public static int color_white = 0x7f0600b5;
    public static int color_white_30 = 0x7f0600b6;
    public static int color_white_50 = 0x7f0600b7;
    public static int color_white_70 = 0x7f0600b8;
    /**
     * IDs jump here from 0x7f0600b8 to 0x7f0603a3, so the color IDs are not one contiguous block,
     * and range checks over this class must not assume one.
     */
    public static int selector_room_background_upload_day_text = 0x7f0603a3;
    public static int switch_global_effect_thumb_tint = 0x7f0603a5;
    public static int switch_global_effect_track_tint = 0x7f0603a6;
}
