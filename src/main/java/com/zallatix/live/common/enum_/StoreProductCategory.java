package com.zallatix.live.common.enum_;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/**
 * Reordering these constants changes each one's ordinal() value. labelRes is the store or backpack
 * tab title; 0 for categories that have neither tab.
 */
public enum StoreProductCategory {
    AVATAR_FRAME(R.string.avatar_frame),
    CAR(R.string.car),
    OTHER(R.string.gifts),
    ENTRANCE_FLOAT(R.string.effect_entry_floating),
    BUBBLE(R.string.chat_bubble),
    MEDAL(0);

    public final int labelRes;

    StoreProductCategory(int labelRes) {
        this.labelRes = labelRes;
    }
}
