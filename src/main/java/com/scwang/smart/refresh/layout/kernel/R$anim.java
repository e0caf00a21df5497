/*
 * Maps animation and interpolator resource names to integer IDs, one public static int field per
 * resource, with no methods or other logic. Callers only read the fields and hand the numbers to a
 * resource lookup. The fields are not final, so the Java compiler does not inline their values
 * into the classes that use them. Each read goes through the field and sees whatever value it
 * holds at that moment.
 */
package com.scwang.smart.refresh.layout.kernel;

/**
 * All values share the upper half 0x7f01, so none of them can equal an ID in the sibling classes,
 * which use 0x7f05 for booleans and 0x7f08 for drawables.
 */
public final class R$anim {
  public static int abc_fade_in = 0x7f010000;
  public static int abc_fade_out = 0x7f010001;
  public static int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static int abc_popup_enter = 0x7f010003;
  public static int abc_popup_exit = 0x7f010004;
  public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static int abc_slide_in_bottom = 0x7f010006;
  public static int abc_slide_in_top = 0x7f010007;
  public static int abc_slide_out_bottom = 0x7f010008;
  public static int abc_slide_out_top = 0x7f010009;
  public static int abc_tooltip_enter = 0x7f01000a;
  public static int abc_tooltip_exit = 0x7f01000b;
  /**
   * The low half jumps from 0x000b on the previous field to 0x001e here, a gap of 19 (30 minus
   * 11), so these IDs are not contiguous and must not be derived by adding an offset to another
   * field.
   */
  public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001e;
  public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001f;
  public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010020;
  public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010021;
  public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010022;
  public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010023;
  public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010024;
  public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010025;
  public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010026;
  public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010027;
  public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010028;
  public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010029;
  public static int design_bottom_sheet_slide_in = 0x7f01002a;
  public static int design_bottom_sheet_slide_out = 0x7f01002b;
  public static int design_snackbar_in = 0x7f01002c;
  public static int design_snackbar_out = 0x7f01002d;
  public static int fragment_fast_out_extra_slow_in = 0x7f01002e;
  public static int linear_indeterminate_line1_head_interpolator = 0x7f01002f;
  public static int linear_indeterminate_line1_tail_interpolator = 0x7f010030;
  public static int linear_indeterminate_line2_head_interpolator = 0x7f010031;
  public static int linear_indeterminate_line2_tail_interpolator = 0x7f010032;
  public static int m3_bottom_sheet_slide_in = 0x7f010033;
  public static int m3_bottom_sheet_slide_out = 0x7f010034;
  public static int m3_motion_fade_enter = 0x7f010035;
  public static int m3_motion_fade_exit = 0x7f010036;
  public static int m3_side_sheet_enter_from_left = 0x7f010037;
  public static int m3_side_sheet_enter_from_right = 0x7f010038;
  public static int m3_side_sheet_exit_to_left = 0x7f010039;
  public static int m3_side_sheet_exit_to_right = 0x7f01003a;
  public static int mtrl_bottom_sheet_slide_in = 0x7f01003b;
  public static int mtrl_bottom_sheet_slide_out = 0x7f01003c;
  /**
   * At 0x7f01003d this is the highest ID in the class; throughout, the values rise in step with
   * the alphabetical order of the names.
   */
  public static int mtrl_card_lowers_interpolator = 0x7f01003d;
}
