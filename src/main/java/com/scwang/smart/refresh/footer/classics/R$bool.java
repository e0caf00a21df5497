/*
 * Holds integer IDs for boolean resources; 0x7f050002 through 0x7f050004 have no field here.
 */
package com.scwang.smart.refresh.footer.classics;

public final class R$bool {
  public static int abc_action_bar_embed_tabs = 0x7f050000;
  public static int abc_config_actionMenuItemAllCaps = 0x7f050001;
  public static int mtrl_btn_textappearance_all_caps = 0x7f050005;
}
