/*
 * Holds static int IDs for animation resources, each read at run time rather than inlined.
 */
package com.fenvebex.stickman.fighting.squad.idle.master;

public final class R$anim {

    public static int anim_cycles = 0x7f01000c;
    public static int anim_move_up = 0x7f01001b;
    public static int anim_move_up_rotate = 0x7f01001c;
    public static int anim_shake = 0x7f01001d;
}
