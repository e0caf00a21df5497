/*
 * Carries the header data for one room as a mix of fixed and mutable properties, with equality,
 * hashing and the debug string written out by hand over all seventeen of them. equals and hashCode
 * walk the fields in the same order. Nested beans such as the level info and treasure box are
 * compared through their own equals, so the result depends on how those types define it.
 */
package com.zallatix.live.model

import com.zallatix.live.dto.RoomLevelBean
import com.zallatix.live.dto.TreasureBoxDetailBean

/**
 * Room header model. roomName is the only non-null field. Six fields are var: background id and
 * url, mic count, lock, chat mute and treasure box. Because all of them feed equals and hashCode,
 * changing one in place changes the hash.
 */
public class RoomInfoModel(
    public final val roomId: String?,
    public final val roomUid: String?,
    public final val roomName: String,
    public final val roomAvatar: String?,
    public final val roomNotice: String?,
    public final val roomPassword: String?,
    public final val roomCountryUrl: String?,
    public final val roomCountryCode: String?,
    public final val roomCountryName: String?,
    public final var roomBackgroundId: String?,
    public final var roomBackgroundUrl: String?,
    public final var roomMicCount: Int?,
    public final var roomIsLock: Int?,
    public final val roomLevel: Int?,
    public final val roomLevelInfo: RoomLevelBean?,
    public final var isRoomChatMute: Int?,
    public final var treasureBoxDetail: TreasureBoxDetailBean?
) {
    /**
     * A same-reference check returns true at once; any other object, including null or a different
     * class, returns false before the field chain runs.
     */
    public override operator fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RoomInfoModel) return false
        // The && chain stops at the first field that differs, so the nested beans near the end are
        // only compared when every earlier field matches.
        return this.roomId == other.roomId && this.roomUid == other.roomUid && this.roomName == other.roomName && this.roomAvatar == other.roomAvatar && this.roomNotice == other.roomNotice && this.roomPassword == other.roomPassword && this.roomCountryUrl == other.roomCountryUrl && this.roomCountryCode == other.roomCountryCode && this.roomCountryName == other.roomCountryName && this.roomBackgroundId == other.roomBackgroundId && this.roomBackgroundUrl == other.roomBackgroundUrl && this.roomMicCount == other.roomMicCount && this.roomIsLock == other.roomIsLock && this.roomLevel == other.roomLevel && this.roomLevelInfo == other.roomLevelInfo && this.isRoomChatMute == other.isRoomChatMute && this.treasureBoxDetail == other.treasureBoxDetail
    }

    public override fun hashCode(): Int {
        // The seed here is a nullable field. With roomId and roomUid both null the result is still
        // 0 after two steps (31 * 0 + 0), so after the third step the hash is exactly
        // roomName.hashCode().
        var result = (this.roomId?.hashCode() ?: 0)
        result = 31 * result + (this.roomUid?.hashCode() ?: 0)
        result = 31 * result + this.roomName.hashCode()
        result = 31 * result + (this.roomAvatar?.hashCode() ?: 0)
        result = 31 * result + (this.roomNotice?.hashCode() ?: 0)
        result = 31 * result + (this.roomPassword?.hashCode() ?: 0)
        result = 31 * result + (this.roomCountryUrl?.hashCode() ?: 0)
        result = 31 * result + (this.roomCountryCode?.hashCode() ?: 0)
        result = 31 * result + (this.roomCountryName?.hashCode() ?: 0)
        result = 31 * result + (this.roomBackgroundId?.hashCode() ?: 0)
        result = 31 * result + (this.roomBackgroundUrl?.hashCode() ?: 0)
        result = 31 * result + (this.roomMicCount?.hashCode() ?: 0)
        result = 31 * result + (this.roomIsLock?.hashCode() ?: 0)
        result = 31 * result + (this.roomLevel?.hashCode() ?: 0)
        result = 31 * result + (this.roomLevelInfo?.hashCode() ?: 0)
        result = 31 * result + (this.isRoomChatMute?.hashCode() ?: 0)
        result = 31 * result + (this.treasureBoxDetail?.hashCode() ?: 0)
        return result
    }

    /**
     * Every field is interpolated, so null values print as the text null and nested beans print
     * through their own toString.
     */
    public override fun toString(): String =
        "RoomInfoModel(roomId=${this.roomId}, roomUid=${this.roomUid}, roomName=${this.roomName}, roomAvatar=${this.roomAvatar}, roomNotice=${this.roomNotice}, roomPassword=${this.roomPassword}, roomCountryUrl=${this.roomCountryUrl}, roomCountryCode=${this.roomCountryCode}, roomCountryName=${this.roomCountryName}, roomBackgroundId=${this.roomBackgroundId}, roomBackgroundUrl=${this.roomBackgroundUrl}, roomMicCount=${this.roomMicCount}, roomIsLock=${this.roomIsLock}, roomLevel=${this.roomLevel}, roomLevelInfo=${this.roomLevelInfo}, isRoomChatMute=${this.isRoomChatMute}, treasureBoxDetail=${this.treasureBoxDetail})"
}
