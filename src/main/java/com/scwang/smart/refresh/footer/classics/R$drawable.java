/*
 * Holds integer IDs for drawable resources, one public static int per name, all sharing the upper
 * 16 bits 0x7f08. The values rise with the alphabetical order of the names. Nothing here computes
 * a value or keeps state beyond these fields, and the numbers serve as keys for Android resource
 * lookups such as Resources.getDrawable. The fields are static but not final, so they are not
 * compile-time constants: each use reads the field at run time, any code may reassign one, and
 * none can be a switch case label. The numbering has gaps, so stepping from one ID to the next by
 * adding one can land on an ID with no field.
 */
package com.scwang.smart.refresh.footer.classics;

public final class R$drawable {
  /**
   * The first entry is 0x7f080028, so the forty IDs 0x7f080000 through 0x7f080027 have no field in
   * this class.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080028;
  public static int abc_action_bar_item_background_material = 0x7f080029;
  public static int abc_btn_borderless_material = 0x7f08002a;
  public static int abc_btn_check_material = 0x7f08002b;
  public static int abc_btn_check_material_anim = 0x7f08002c;
  /**
   * Within an unbroken run the IDs step by exactly one: the _000 and _015 names take 0x7f08002d
   * and 0x7f08002e.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002d;
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f08002e;
  public static int abc_btn_colored_material = 0x7f08002f;
  public static int abc_btn_default_mtrl_shape = 0x7f080030;
  public static int abc_btn_radio_material = 0x7f080031;
  public static int abc_btn_radio_material_anim = 0x7f080032;
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080033;
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080034;
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080035;
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080036;
  public static int abc_cab_background_internal_bg = 0x7f080037;
  public static int abc_cab_background_top_material = 0x7f080038;
  public static int abc_cab_background_top_mtrl_alpha = 0x7f080039;
  public static int abc_control_background_material = 0x7f08003a;
  public static int abc_dialog_material_background = 0x7f08003b;
  public static int abc_edit_text_material = 0x7f08003c;
  public static int abc_ic_ab_back_material = 0x7f08003d;
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08003e;
  public static int abc_ic_clear_material = 0x7f08003f;
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080040;
  public static int abc_ic_go_search_api_material = 0x7f080041;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080042;
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080043;
  public static int abc_ic_menu_overflow_material = 0x7f080044;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080045;
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080046;
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080047;
  public static int abc_ic_search_api_material = 0x7f080048;
  public static int abc_ic_voice_search_api_material = 0x7f080049;
  /**
   * The dark and light variants sit side by side in name order, so each pair differs by one, as
   * with 0x7f08004a and 0x7f08004b.
   */
  public static int abc_item_background_holo_dark = 0x7f08004a;
  public static int abc_item_background_holo_light = 0x7f08004b;
  public static int abc_list_divider_material = 0x7f08004c;
  public static int abc_list_divider_mtrl_alpha = 0x7f08004d;
  public static int abc_list_focused_holo = 0x7f08004e;
  public static int abc_list_longpressed_holo = 0x7f08004f;
  public static int abc_list_pressed_holo_dark = 0x7f080050;
  public static int abc_list_pressed_holo_light = 0x7f080051;
  public static int abc_list_selector_background_transition_holo_dark = 0x7f080052;
  public static int abc_list_selector_background_transition_holo_light = 0x7f080053;
  public static int abc_list_selector_disabled_holo_dark = 0x7f080054;
  public static int abc_list_selector_disabled_holo_light = 0x7f080055;
  public static int abc_list_selector_holo_dark = 0x7f080056;
  public static int abc_list_selector_holo_light = 0x7f080057;
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080058;
  public static int abc_popup_background_mtrl_mult = 0x7f080059;
  public static int abc_ratingbar_indicator_material = 0x7f08005a;
  public static int abc_ratingbar_material = 0x7f08005b;
  public static int abc_ratingbar_small_material = 0x7f08005c;
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08005d;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005e;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08005f;
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080060;
  public static int abc_scrubber_track_mtrl_alpha = 0x7f080061;
  public static int abc_seekbar_thumb_material = 0x7f080062;
  public static int abc_seekbar_tick_mark_material = 0x7f080063;
  public static int abc_seekbar_track_material = 0x7f080064;
  public static int abc_spinner_mtrl_am_alpha = 0x7f080065;
  public static int abc_spinner_textfield_background_material = 0x7f080066;
  public static int abc_star_black_48dp = 0x7f080067;
  public static int abc_star_half_black_48dp = 0x7f080068;
  public static int abc_switch_thumb_material = 0x7f080069;
  public static int abc_switch_track_mtrl_alpha = 0x7f08006a;
  public static int abc_tab_indicator_material = 0x7f08006b;
  public static int abc_tab_indicator_mtrl_alpha = 0x7f08006c;
  public static int abc_text_cursor_material = 0x7f08006d;
  public static int abc_text_select_handle_left_mtrl = 0x7f08006e;
  public static int abc_text_select_handle_middle_mtrl = 0x7f08006f;
  public static int abc_text_select_handle_right_mtrl = 0x7f080070;
  public static int abc_textfield_activated_mtrl_alpha = 0x7f080071;
  public static int abc_textfield_default_mtrl_alpha = 0x7f080072;
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080073;
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080074;
  public static int abc_textfield_search_material = 0x7f080075;
  /**
   * This ends an unbroken run of 79 IDs, from 0x7f080028 to 0x7f080076, matching the 79 fields
   * declared since the start of the class.
   */
  public static int abc_vector_test = 0x7f080076;
  /**
   * The six IDs 0x7f080077 through 0x7f08007c are skipped before this entry at 0x7f08007d.
   */
  public static int avd_hide_password = 0x7f08007d;
  public static int avd_show_password = 0x7f08007e;
  /**
   * The numbering jumps here from 0x7f08007e to 0x7f0801cd. The 334 IDs from 0x7f08007f through
   * 0x7f0801cc have no field in this class.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f0801cd;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801ce;
  public static int btn_checkbox_unchecked_mtrl = 0x7f0801cf;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801d0;
  public static int btn_radio_off_mtrl = 0x7f0801d1;
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0801d2;
  public static int btn_radio_on_mtrl = 0x7f0801d3;
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0801d4;
  /**
   * The 25 IDs 0x7f0801d5 through 0x7f0801ed are skipped, so this entry lands on 0x7f0801ee.
   */
  public static int design_fab_background = 0x7f0801ee;
  public static int design_ic_visibility = 0x7f0801ef;
  public static int design_ic_visibility_off = 0x7f0801f0;
  public static int design_password_eye = 0x7f0801f1;
  public static int design_snackbar_background = 0x7f0801f2;
  /**
   * The ic_ entries are sparse. After 0x7f0801fb the next is 0x7f080203, skipping seven IDs, and
   * further gaps of seven, one, one and four follow before 0x7f08021a.
   */
  public static int ic_arrow_back_black_24 = 0x7f0801fb;
  public static int ic_clear_black_24 = 0x7f080203;
  public static int ic_clock_black_24dp = 0x7f080204;
  public static int ic_keyboard_black_24dp = 0x7f08020c;
  public static int ic_m3_chip_check = 0x7f08020e;
  public static int ic_m3_chip_checked_circle = 0x7f08020f;
  public static int ic_m3_chip_close = 0x7f080210;
  public static int ic_mtrl_checked_circle = 0x7f080212;
  public static int ic_mtrl_chip_checked_black = 0x7f080213;
  public static int ic_mtrl_chip_checked_circle = 0x7f080214;
  public static int ic_mtrl_chip_close_circle = 0x7f080215;
  public static int ic_search_black_24 = 0x7f08021a;
  /**
   * This entry sits eight IDs past 0x7f08021a. It begins an unbroken run of 60 IDs, from
   * 0x7f080223 through 0x7f08025e, that carries the m3_, material_, mtrl_ and navigation_ names
   * and the first notification_ entry.
   */
  public static int m3_avd_hide_password = 0x7f080223;
  public static int m3_avd_show_password = 0x7f080224;
  public static int m3_bottom_sheet_drag_handle = 0x7f080225;
  public static int m3_password_eye = 0x7f080226;
  public static int m3_popupmenu_background_overlay = 0x7f080227;
  public static int m3_radiobutton_ripple = 0x7f080228;
  public static int m3_selection_control_ripple = 0x7f080229;
  public static int m3_tabs_background = 0x7f08022a;
  public static int m3_tabs_line_indicator = 0x7f08022b;
  public static int m3_tabs_rounded_line_indicator = 0x7f08022c;
  public static int m3_tabs_transparent_background = 0x7f08022d;
  /**
   * The ten material_ entries take 0x7f08022e through 0x7f080237 with no gaps, continuing straight
   * on from the m3_ run.
   */
  public static int material_cursor_drawable = 0x7f08022e;
  public static int material_ic_calendar_black_24dp = 0x7f08022f;
  public static int material_ic_clear_black_24dp = 0x7f080230;
  public static int material_ic_edit_black_24dp = 0x7f080231;
  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080232;
  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080233;
  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080234;
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080235;
  public static int material_ic_menu_arrow_down_black_24dp = 0x7f080236;
  public static int material_ic_menu_arrow_up_black_24dp = 0x7f080237;
  public static int mtrl_bottomsheet_drag_handle = 0x7f080238;
  public static int mtrl_checkbox_button = 0x7f080239;
  public static int mtrl_checkbox_button_checked_unchecked = 0x7f08023a;
  public static int mtrl_checkbox_button_icon = 0x7f08023b;
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08023c;
  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08023d;
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08023e;
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08023f;
  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080240;
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080241;
  public static int mtrl_checkbox_button_unchecked_checked = 0x7f080242;
  public static int mtrl_dialog_background = 0x7f080243;
  public static int mtrl_dropdown_arrow = 0x7f080244;
  public static int mtrl_ic_arrow_drop_down = 0x7f080245;
  public static int mtrl_ic_arrow_drop_up = 0x7f080246;
  public static int mtrl_ic_cancel = 0x7f080247;
  public static int mtrl_ic_check_mark = 0x7f080248;
  public static int mtrl_ic_checkbox_checked = 0x7f080249;
  public static int mtrl_ic_checkbox_unchecked = 0x7f08024a;
  public static int mtrl_ic_error = 0x7f08024b;
  public static int mtrl_ic_indeterminate = 0x7f08024c;
  public static int mtrl_navigation_bar_item_background = 0x7f08024d;
  public static int mtrl_popupmenu_background = 0x7f08024e;
  public static int mtrl_popupmenu_background_overlay = 0x7f08024f;
  /**
   * The ten mtrl_switch_thumb entries, 0x7f080250 through 0x7f080259, differ only by suffix. Their
   * values follow name order, so the order of suffixes fixes which ID each one gets.
   */
  public static int mtrl_switch_thumb = 0x7f080250;
  public static int mtrl_switch_thumb_checked = 0x7f080251;
  public static int mtrl_switch_thumb_checked_pressed = 0x7f080252;
  public static int mtrl_switch_thumb_checked_unchecked = 0x7f080253;
  public static int mtrl_switch_thumb_pressed = 0x7f080254;
  public static int mtrl_switch_thumb_pressed_checked = 0x7f080255;
  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f080256;
  public static int mtrl_switch_thumb_unchecked = 0x7f080257;
  public static int mtrl_switch_thumb_unchecked_checked = 0x7f080258;
  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f080259;
  public static int mtrl_switch_track = 0x7f08025a;
  public static int mtrl_switch_track_decoration = 0x7f08025b;
  public static int mtrl_tabs_default_indicator = 0x7f08025c;
  public static int navigation_empty_icon = 0x7f08025d;
  public static int notification_action_background = 0x7f08025e;
  /**
   * This entry is at 0x7f080260, so 0x7f08025f, the ID between notification_action_background and
   * it, has no field here.
   */
  public static int notification_bg = 0x7f080260;
  public static int notification_bg_low = 0x7f080261;
  public static int notification_bg_low_normal = 0x7f080262;
  public static int notification_bg_low_pressed = 0x7f080263;
  public static int notification_bg_normal = 0x7f080264;
  public static int notification_bg_normal_pressed = 0x7f080265;
  public static int notification_icon_background = 0x7f080266;
  /**
   * Here 0x7f080267 is skipped, so the three entries from this one on take 0x7f080268 through
   * 0x7f08026a before notify_panel_notification_icon_bg at 0x7f08026b.
   */
  public static int notification_template_icon_bg = 0x7f080268;
  public static int notification_template_icon_low_bg = 0x7f080269;
  public static int notification_tile_bg = 0x7f08026a;
  public static int notify_panel_notification_icon_bg = 0x7f08026b;
  /**
   * The 21 IDs 0x7f08026c through 0x7f080280 are skipped before this entry at 0x7f080281.
   */
  public static int test_level_drawable = 0x7f080281;
  public static int tooltip_frame_dark = 0x7f080282;
  /**
   * This is the largest ID in the class at 0x7f080283. In all, 180 fields are spread over the 604
   * slots from 0x7f080028 up to it.
   */
  public static int tooltip_frame_light = 0x7f080283;
}
