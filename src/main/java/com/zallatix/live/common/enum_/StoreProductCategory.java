package com.zallatix.live.common.enum_;

/**
 * Reordering these constants changes each one's ordinal() value.
 */
public enum StoreProductCategory {
    AVATAR_FRAME,
    CAR,
    OTHER,
    ENTRANCE_FLOAT,
    BUBBLE
}
