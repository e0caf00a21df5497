/*
 * Process-wide singleton holding the current room's state: room info, mic-seat members keyed by
 * seat, admin and sub-host flags, online and coin counters, audio level config and gift animation
 * points. Seat lookups scan the seat SparseArray by index and compare member uids as strings. Role
 * checks read the two flag maps against AuthManager.userId. Counter updates, the re-enter snapshot
 * and clear() are synchronized on the object, so a timestamped update or snapshot cannot
 * interleave with a reset. clear() resets everything at once, so seats, roles or a snapshot from
 * one room do not carry into the next.
 */
package com.zallatix.live.manager

import android.graphics.Point
import android.text.TextUtils
import android.util.SparseArray
import com.zallatix.live.dto.AudioLevel
import com.zallatix.live.dto.SocketRoomCounterInfo
import com.zallatix.live.dto.UserLevelInfoBean
import com.zallatix.live.model.RoomInfoModel
import com.zallatix.live.model.RoomMicModel
import com.zallatix.live.net.rtc.RTCManager
import com.zallatix.live.ui.chatroom.ext.ChatRoomPingManager

object RoomDataManager {
    var roomId: String = ""
    /**
     * Set only when its room id matches roomId at save time; consume and clear() both reset it to
     * null.
     */
    private var pendingReEnterRoomSnapshot: PendingReEnterRoomSnapshot? = null

    //房间信息
    var mRoomInfo: RoomInfoModel? = null

    var roomCounterInfo: SocketRoomCounterInfo? = null

    //房间麦上的用户列表， key为麦位
    val mMicQueueMemberMap = SparseArray<RoomMicModel>()

    //在线用户数量
    var onlineUserCount: Int = 0

    /**
     * Timestamp of the last accepted online-count update; an update with an older timestamp is
     * rejected.
     */
    var onlineUserCountCurrent: Long = 0

    //礼物数量
    var roomCoinCount: Long = 0

    /**
     * Timestamp of the last accepted coin-count update, kept apart from the online-count
     * timestamp.
     */
    var roomCoinCountCurrent: Long = 0

    //自定义设置 音质等级的配置
    var audioLevelConfig: List<AudioLevel> = emptyList()

    //麦位点位置Map
    var mMicPointMap: SparseArray<Point> = SparseArray()

    var mGiftStartPoint: Point? = null
    var mGiftRoomTargetPoint: Point? = null

    /**
     * Uid to admin flag; removeRoomAdmin stores false instead of deleting the key, so a missing
     * key and false both mean "not admin" through getOrDefault.
     */
    val mRoomAdminMap = HashMap<String, Boolean>()
    val mRoomSubHostMap = HashMap<String, Boolean>()    // 副持

    var userLevelInfo: UserLevelInfoBean? = null

    /**
     * true 我是房主；否 false
     */
    fun isRoomOwner(): Boolean = mRoomInfo?.roomUid == AuthManager.userId

    /**
     * 判断个人 是否是房主
     *
     * @param uid
     * @return
     */
    fun isRoomOwner(uid: String): Boolean {
        return mRoomInfo?.roomUid == uid
    }

    /**
     * 添加 设置 房管
     * @param uid
     */
    fun addRoomAdmin(uid: String?) {
        uid?.let { mRoomAdminMap[it] = true }
    }

    /**
     * 获取麦位列表
     * @param position
     * @return
     */
    fun getMicInfoByPosition(position: Int): RoomMicModel? {
        if (position >= mMicQueueMemberMap.size()) return null
        return mMicQueueMemberMap[position]
    }

    /**
     * 获取某一个麦位
     *
     * @param uid
     * @return
     */
    fun getMicInfoByUid(uid: String?): RoomMicModel? {
        if (!TextUtils.isEmpty(uid)) {
            for (i in 0..<mMicQueueMemberMap.size()) {
                val micInfo = mMicQueueMemberMap.valueAt(i)
                // A seat with no member yields null here, which never equals a non-empty uid, so
                // empty seats are passed over.
                val cuid = micInfo.mMember?.let { it.uid.toString() }
                if (cuid == uid) {
                    return micInfo
                }
            }
        }
        return null
    }

    /**
     * 通过uid 获取所在麦位的下标
     * @return 麦的下标
     */
    fun getMicPositionByUid(uid: String): Int {
        if (uid.isEmpty()) return -1
        var micIndex = -1
        for (index in 0..<mMicQueueMemberMap.size()) {
            val micKey = mMicQueueMemberMap.keyAt(index)
            val roomMicModel = mMicQueueMemberMap.valueAt(index)
            // The loop has no break, so if the uid sits on several seats the key of the last one
            // scanned is returned.
            if (roomMicModel.mMember?.uid.toString() == uid) {
                micIndex = micKey
            }
        }
        return micIndex
    }

    /**
     * 判断个人是否在麦上
     *
     * @param myUid
     * @return true 在麦上，false 否
     */
    fun isOnMic(myUid: String): Boolean {
        for (index in 0..<mMicQueueMemberMap.size()) {
            val roomMicModel = mMicQueueMemberMap.valueAt(index)
            if (roomMicModel != null) {
                val cuid = roomMicModel.mMember?.uid.toString()
                if (cuid == myUid) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * true 是管理员；false  不是管理员
     */
    fun isRoomAdmin(): Boolean {
        val cuid = AuthManager.userId
        return mRoomAdminMap.getOrDefault(cuid, false)
    }

    /**
     * true 是副持；false 不是副持
     */
    fun isRoomSubHost(): Boolean {
        val cuid = AuthManager.userId
        return mRoomSubHostMap.getOrDefault(cuid, false)
    }

    /**
     * 移除 房管
     *
     * @param uid
     */
    fun removeRoomAdmin(uid: String?) {
        uid?.let { mRoomAdminMap[it] = false }
    }


    /**
     * 更新音质
     *
     * @param position 麦下标
     */

    fun updateRtcAudioProfile(position: Int) {
        val audioLevel = audioLevelConfig.find { audio ->
            audio.mic == position
        }
        // The first config entry for this seat wins; a missing entry or a level outside 0..5 falls
        // back to 0, e.g. level 7 on seat 2 gives profile 0.
        val audioProfile = audioLevel?.level?.takeIf { it in 0..5 } ?: 0
        RTCManager.engine?.setAudioProfile(audioProfile)
    }

    @Synchronized
    fun clear() {
        roomId = ""
        pendingReEnterRoomSnapshot = null
        mRoomInfo = null
        roomCounterInfo = null
        mMicQueueMemberMap.clear()
        onlineUserCount = 0
        onlineUserCountCurrent = 0
        roomCoinCount = 0
        roomCoinCountCurrent = 0
        audioLevelConfig = emptyList()
        mMicPointMap.clear()
        mGiftStartPoint = null
        mGiftRoomTargetPoint = null
        //清空房管
        mRoomAdminMap.clear()
        //清空副持
        mRoomSubHostMap.clear()
        userLevelInfo = null
        // Every way out of a room clears it here, so the room's ping ends too.
        ChatRoomPingManager.stop()
    }

    @Synchronized
    fun savePendingReEnterRoomSnapshot(snapshotRoomId: String, message: String) {
        // A snapshot for a room other than the current one is dropped, so a late save after
        // switching rooms cannot reach the new room.
        if (roomId != snapshotRoomId) {
            return
        }
        pendingReEnterRoomSnapshot = PendingReEnterRoomSnapshot(snapshotRoomId, message)
    }

    @Synchronized
    fun consumePendingReEnterRoomSnapshot(snapshotRoomId: String): String? {
        if (roomId != snapshotRoomId) {
            return null
        }
        val snapshot = pendingReEnterRoomSnapshot
        // Consuming empties the slot, so a saved message is returned at most once.
        pendingReEnterRoomSnapshot = null
        return snapshot?.takeIf { it.roomId == snapshotRoomId }?.message
    }

    /**
     * Keep room-level aggregate counters monotonic.
     */
    @Synchronized
    fun updateOnlineUserCount(count: Int, timestamp: Long): Boolean {
        // Equal timestamps are accepted: with current 100, timestamp 90 returns false and keeps
        // the old count, while 100 overwrites it.
        if (timestamp < onlineUserCountCurrent) {
            return false
        }
        // Negative counts are stored as 0, e.g. -3 becomes 0.
        onlineUserCount = count.coerceAtLeast(0)
        onlineUserCountCurrent = timestamp
        return true
    }

    @Synchronized
    fun updateRoomCoinCount(count: Long, timestamp: Long): Boolean {
        // Same ordering rule as the online count: an older timestamp returns false and leaves the
        // coin count as it was.
        if (timestamp < roomCoinCountCurrent) {
            return false
        }
        roomCoinCount = count.coerceAtLeast(0)
        roomCoinCountCurrent = timestamp
        return true
    }

    private data class PendingReEnterRoomSnapshot(
        val roomId: String,
        val message: String,
    )
}
