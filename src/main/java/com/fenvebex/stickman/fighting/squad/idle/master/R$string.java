/*
 * Holds one integer string resource ID per field, and every value is distinct. None of these
 * fields is read by the bindings in this document. The fields are static but not final, so each
 * value is read from the field where it is used rather than copied into the using code as a
 * constant.
 */
package com.fenvebex.stickman.fighting.squad.idle.master;

public final class R$string {
  public static int about = 0x7f110020;

  public static int app_name = 0x7f110022;

  /**
   * argree_policy_tip keeps this spelling, and any reference must match it exactly.
   */
  public static int argree_policy_tip = 0x7f110024;

  public static int avatar = 0x7f110025;

  public static int balance = 0x7f110026;

  public static int click_change_avatar = 0x7f11003c;

  public static int continue_as_guest = 0x7f110052;

  public static int declaration_of_friendship = 0x7f110073;

  public static int edit = 0x7f110079;

  public static int female = 0x7f110083;

  public static int game = 0x7f110084;

  public static int lang_ara = 0x7f110090;

  public static int lang_eng = 0x7f110091;

  public static int lang_tur = 0x7f110092;

  public static int language = 0x7f110093;

  public static int loading = 0x7f110094;

  public static int login_tip = 0x7f110095;

  public static int logout = 0x7f110096;

  public static int male = 0x7f1100a8;

  public static int me = 0x7f1100bf;

  public static int name = 0x7f1100fe;

  /**
   * The six net_ fields hold consecutive values from 0x7f110105 to 0x7f11010a.
   */
  public static int net_data_correct = 0x7f110105;

  public static int net_http_ex = 0x7f110106;

  public static int net_no_work = 0x7f110107;

  public static int net_timeout = 0x7f110108;

  public static int net_try_again = 0x7f110109;

  public static int net_unavailable = 0x7f11010a;

  public static int pls_input = 0x7f11011e;

  public static int privacy_agreement = 0x7f11011f;

  public static int read_and_agree = 0x7f110123;

  public static int save = 0x7f11012b;

  public static int settings = 0x7f110132;

  public static int sex = 0x7f110133;

  public static int start_explore_slogan = 0x7f110137;

  public static int start_game = 0x7f110138;

  public static int submitted_successfully = 0x7f11013a;

  public static int switch_lang_tip = 0x7f11013c;

  public static int user_agreement = 0x7f110158;

  public static int welcome = 0x7f11015a;
}
