/*
 * Holds one integer layout ID per field; ActivitySplashBinding and ActivitySwitchLangBinding pass
 * activity_splash and activity_switch_lang to LayoutInflater.inflate.
 */
package com.fenvebex.stickman.fighting.squad.idle.master;

public final class R$layout {
  public static int activity_about = 0x7f0b001c;

  public static int activity_app_setting = 0x7f0b001d;

  public static int activity_app_web = 0x7f0b001e;

  public static int activity_edit_me = 0x7f0b001f;

  public static int activity_login = 0x7f0b0020;

  public static int activity_main = 0x7f0b0021;

  /**
   * The root view of this layout must be a ConstraintLayout, because ActivitySplashBinding.bind
   * casts it to one.
   */
  public static int activity_splash = 0x7f0b0022;

  public static int activity_switch_lang = 0x7f0b0023;

  public static int view_common_title = 0x7f0b0087;

  public static int view_loading_dialog = 0x7f0b0088;
}
