/*
 * Holds one integer view ID per field. ActivitySwitchLangBinding reads composeContainer and
 * tv_title_view through R.id to find its child views and to name any missing one.
 */
package com.fenvebex.stickman.fighting.squad.idle.master;

public final class R$id {
  /**
   * These fields are not final, so each use reads the field's value at run time.
   */
  public static int bottom_nav = 0x7f080065;

  public static int cl_main = 0x7f080087;

  public static int composeContainer = 0x7f08008f;

  public static int container = 0x7f080095;

  public static int fl_content = 0x7f0800df;

  public static int iv_left = 0x7f08010e;

  public static int loading_msg = 0x7f080121;

  public static int ll_nav_root = 0x7f080120;

  public static int main = 0x7f080125;

  public static int tv_title = 0x7f08022f;

  public static int tv_title_view = 0x7f080230;

  public static int v_status_bar = 0x7f08023f;

  public static int vp = 0x7f08024c;
}
