/*
 * Mutable data holder, extending BaseAnimEntity, with public avatar, nickname, VIP level and
 * entrance float URL fields.
 */
package com.zallatix.live.ui.chatroom;

import com.zallatix.live.common.animation.BaseAnimEntity;

public final class RoomEntryMember extends BaseAnimEntity {

    public String avatar;
    public String nickname;
    public int vipLevel;
    public String entranceFloatUrl;
}
