/*
 * Pairs one mic slot with the member on it, if any, and a gold counter, all three mutable, with
 * hand-written equality, hashing and debug string over them. Reassigning any field changes the
 * hash, so mutating an instance held in a hash-based collection leaves it under a stale hash.
 */
package com.zallatix.live.model

import com.zallatix.live.dto.MicInfo
import com.zallatix.live.dto.SocketMemberBean

public class RoomMicModel(
    public final var mMicInfo: MicInfo,
    public final var mMember: SocketMemberBean?,
    public final var counterGold: Long
) {
    public override operator fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RoomMicModel) return false
        return this.mMicInfo == other.mMicInfo && this.mMember == other.mMember && this.counterGold == other.counterGold
    }

    public override fun hashCode(): Int {
        var result = this.mMicInfo.hashCode()
        result = 31 * result + (this.mMember?.hashCode() ?: 0)
        result = 31 * result + this.counterGold.hashCode()
        return result
    }

    public override fun toString(): String =
        "RoomMicModel(mMicInfo=${this.mMicInfo}, mMember=${this.mMember}, counterGold=${this.counterGold})"
}
