/*
 * Receives room socket messages by route name, parses each JSON payload into a typed notice,
 * updates the shared room state in RoomDataManager, queues chat rows in messageCache and forwards
 * UI events to the registered AudioRoomActivity. postMessage is the entry point. Mic-state routes
 * are posted to the main looper under one token, so they run in arrival order and can be cancelled
 * together. Every other route runs on a single-thread executor dispatcher, so those handlers also
 * run one at a time. Many handlers drop a notice whose room id differs from
 * RoomDataManager.roomId. stop rejects further mic-state routes, removes pending posts and clears
 * the cache and the gift runnables.
 */
package com.zallatix.live.net.socket

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.util.Log
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.EBClearMiniRoom
import com.zallatix.live.common.bubble.getBubbleProxy
import com.zallatix.live.common.events.EBUpdateRoomBg
import com.zallatix.live.common.ext.formatKM
import com.zallatix.live.common.ext.formatRTLText
import com.zallatix.live.common.ext.getLangFromJson
import com.zallatix.live.common.ext.isRight2Left
import com.zallatix.live.common.ext.isTrue
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.common.tools.DESTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.tools.WestArabTools
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.dto.RoomBlockListResp
import com.zallatix.live.dto.SocketCustomMessageBean
import com.zallatix.live.dto.SocketDiceMsgNotice
import com.zallatix.live.dto.SocketEmoMsgNotice
import com.zallatix.live.dto.SocketGiftMsgNotice
import com.zallatix.live.dto.SocketGuessMsgNotice
import com.zallatix.live.dto.SocketInviteMsgNotice
import com.zallatix.live.dto.SocketLuckyBagResp
import com.zallatix.live.dto.SocketMemberInResp
import com.zallatix.live.dto.SocketMentionBean
import com.zallatix.live.dto.SocketMicUpdateNotice
import com.zallatix.live.dto.SocketMicUpdateNoticeDataBean
import com.zallatix.live.dto.SocketNoticeBanMessageResp
import com.zallatix.live.dto.SocketNoticeBanVoiceResp
import com.zallatix.live.dto.SocketNoticeCleanChat
import com.zallatix.live.dto.SocketNoticeCoinRaiseData
import com.zallatix.live.dto.SocketNoticeCoinRaiseMsg
import com.zallatix.live.dto.SocketNoticeCpDivorceResp
import com.zallatix.live.dto.SocketNoticeCpRequestResp
import com.zallatix.live.dto.SocketNoticeCpResponseResp
import com.zallatix.live.dto.SocketNoticeCpSuccessResp
import com.zallatix.live.dto.SocketNoticeEnterMsg
import com.zallatix.live.dto.SocketNoticeGameRewardMsgResp
import com.zallatix.live.dto.SocketNoticeGiftFloatMsgResp
import com.zallatix.live.dto.SocketNoticeKickOutResp
import com.zallatix.live.dto.SocketNoticeMicCloseUpdateResp
import com.zallatix.live.dto.SocketNoticeOnlineUserMsg
import com.zallatix.live.dto.SocketNoticeRedPacketMsgResp
import com.zallatix.live.dto.SocketNoticeRoomAdminOperateResp
import com.zallatix.live.dto.SocketNoticeRoomAdminUpdateResp
import com.zallatix.live.dto.SocketNoticeSystemMsg
import com.zallatix.live.dto.SocketPictureMsgNotice
import com.zallatix.live.dto.SocketReplyMessageBean
import com.zallatix.live.dto.SocketRoomAdminList
import com.zallatix.live.dto.SocketRoomCounterGoldReset
import com.zallatix.live.dto.SocketRoomCounterGoldUpdate
import com.zallatix.live.dto.SocketRoomCounterNotice
import com.zallatix.live.dto.SocketRoomSubHostUpdateResp
import com.zallatix.live.dto.SocketTextMsgNotice
import com.zallatix.live.dto.SocketTreasureBoxFloatMsgData
import com.zallatix.live.dto.SocketTreasureBoxFloatMsgNotice
import com.zallatix.live.dto.SocketTreasureBoxMsgNotice
import com.zallatix.live.dto.SocketUpdateMicCountResp
import com.zallatix.live.dto.SocketUpdateMicInfoResp
import com.zallatix.live.dto.SocketUpdateRoomInfoResp
import com.zallatix.live.dto.TreasureBoxDetailBean
import com.zallatix.live.dto.TreasureBoxProcessBean
import com.zallatix.live.manager.AppItemManager
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.MentionManager.MentionPayload
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.manager.RoomVoiceManager
import com.zallatix.live.model.RoomChatMessageModel
import com.zallatix.live.model.RoomMicModel
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.RoomEntryMember
import com.zallatix.live.ui.chatroom.RoomFloatMessage
import com.zallatix.live.ui.chatroom.views.span.UnderLineClickableSpan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.asCoroutineDispatcher
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Process-wide singleton. Its fields are touched from the socket caller, the executor thread and
 * the main thread, so each shared structure below is chosen with that in mind.
 */
object AppWebsocketMsgMn {
    const val TAG = "AppWebsocketMsgMn"
    /**
     * Nothing in this object starts this job. stop cancels it and resets it to null.
     */
    var schedulerJob: Job? = null
    /**
     * Receives every notifyListener call and the direct main-thread posts. While it is null, UI
     * events are dropped, but RoomDataManager updates and cached chat rows still happen.
     */
    var chatRoomEventListener: AudioRoomActivity? = null

    /**
     * A concurrent queue, because handlers append from the executor thread while other threads may
     * clear it (stop) or drain it.
     */
    val messageCache = ConcurrentLinkedQueue<RoomChatMessageModel>()
    /**
     * Once the queue is full, new rows are dropped and older ones are not evicted. The check is
     * <=, so a queue holding 100 still accepts one more: it stops at 101, and every later row is
     * discarded until the queue is drained or cleared.
     */
    fun cacheMessage(message: RoomChatMessageModel) {
        if (messageCache.size <= 100) {
            messageCache.add(message)
        }
    }

    /**
     * The scope's default IO dispatcher is overridden by customDispatcher in every launch in this
     * object, so work here runs on the single executor thread.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * A single thread gives strict FIFO handling for all non-mic-state routes. Two text messages,
     * for example, are cached in the order postMessage received them.
     */
    val fixedThreadPool: ExecutorService = Executors.newSingleThreadExecutor()
    val customDispatcher = fixedThreadPool.asCoroutineDispatcher()

    /**
     * Splits traffic into two ordered lanes. Mic-state routes go to the main looper, and
     * everything else goes to the executor thread. The code argument plays no part in the routing.
     */
    fun postMessage(code: Int, route: String, msgStr: String?) {
        // Each mic-state runnable is posted with micStateMessageToken at the current uptime, which
        // keeps them FIFO on the main looper. It also lets stop remove every pending one with a
        // single removeCallbacksAndMessages call. Once stop has cleared micStateMessagesEnabled,
        // these routes are discarded here instead of queued.
        if (route in micStateRoutes) {
            if (!micStateMessagesEnabled) {
                return
            }
            // 麦位状态消息在主线程按顺序处理
            mainHandler.postAtTime(
                { handleChatMessage(route, msgStr) }, micStateMessageToken,
                SystemClock.uptimeMillis()
            )
            return
        }

        // Runs the handler on the executor thread. handleChatMessage is not suspending, so each
        // message finishes before the next one queued on the executor starts.
        coroutineScope.launch(customDispatcher) {
            handleChatMessage(
                route,
                msgStr
            )
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Matched by identity only. It tags the mic-state posts so they can be removed without
     * touching other callbacks on mainHandler.
     */
    val micStateMessageToken = Any()
    /**
     * These routes mutate the mic seat map, the admin and sub-host maps, or the seat counter gold.
     * Sending them through the main looper applies all of those changes on one thread and in
     * order.
     */
    val micStateRoutes = setOf(
        "noticeMicUpdate",
        "micStateUpdateNotice",
        "roomSubHostUpdateNotice",
        "roomAdminUpdateNotice",
        "micCloseUpdateNotice",
        "banMicNotice",
        "noticeCounterGoldUpdateMsg",
        "noticeCounterGoldResetMsg"
    )

    /**
     * Volatile, so that once stop writes false on one thread, postMessage on the socket thread
     * sees it promptly.
     */
    @Volatile
    var micStateMessagesEnabled = true

    /**
     * In this object these two are only cleared by stop. stop removes every callback on
     * mGiftMessageHandler by passing null.
     */
    val mGiftMessageHandler = Handler(Looper.getMainLooper())
    val mGiftRunnableMap = ArrayMap<String, Runnable>()

    /**
     * Every payload is first parsed as SocketCustomMessageBean, whatever its route. A custom block
     * with first 10005 and second 6 is treated as a treasure-box float and the route switch is
     * skipped. Any other payload falls through to the switch.
     */
    fun handleChatMessage(route: String, msgStr: String?) {
        val customBean = AppJsonTools.parseJson(SocketCustomMessageBean::class.java, msgStr)
        val custom = customBean?.custom
        // 宝箱飘屏以自定义消息下发
        if (custom != null && custom.first == 10005 && custom.second == 6) {
            // The custom data is turned back into a string with toString and parsed again. A parse
            // failure is logged and leaves floatData null.
            val data = custom.data
            var floatData: SocketTreasureBoxFloatMsgData? = null
            if (data != null) {
                try {
                    floatData = AppJsonTools.parseJson(SocketTreasureBoxFloatMsgData::class.java, data.toString())
                } catch (e: Exception) {
                    Log.e("JsonUtil", "parse $data error: ${e.message}")
                }
            }
            // When the float data cannot be parsed, the whole message is dropped. It does not fall
            // back to the route switch.
            if (floatData == null) {
                return
            }
            // The outer bean's room_id travels along so that dispatchTreasureBoxFloatMsg can use
            // it for items that carry no room id of their own.
            dispatchTreasureBoxFloatMsg(SocketTreasureBoxFloatMsgNotice(customBean.room_id, floatData))
            return
        }
        // Unknown routes are ignored. Handlers reached from here run on the main thread for
        // mic-state routes and on the executor thread for all others.
        when (route) {
            "noticeCpResponse" -> handleNoticeCpResponse(msgStr)
            "noticeEnterMsg" -> handleNoticeEnterUserMsg(msgStr)
            "banMicNotice" -> handleBanMicNotice(msgStr)
            "noticeTreasureBoxFloatMsg" -> handleNoticeTreasureBoxFloatMsg(msgStr)
            "noticeDiceMsg" -> handleNoticeDiceMsg(msgStr)
            "roomSubHostUpdateNotice" -> handleNoticeRoomSubHostUpdate(msgStr)
            "micCloseUpdateNotice" -> handleNoticeMicCloseUpdate(msgStr)
            "noticeCounterGoldResetMsg" -> handleNoticeCounterGoldResetMsg(msgStr)
            "noticeRoomBlackList" -> handleNoticeRoomBlackList(msgStr)
            "noticeCpRequest" -> handleNoticeCpRequest(msgStr)
            "micStateUpdateNotice" -> handleNoticeMicStateUpdate(msgStr)
            "noticeExpIncrease" -> handleNoticeExpIncreaseMsg(msgStr)
            "noticeGuessMsg" -> handleNoticeGuessMsg(msgStr)
            "roomAdminUpdateNotice" -> handleNoticeRoomAdminUpdate(msgStr)
            "noticeSendRedPacketMsg" -> handleNoticeSendRedPacketMsg(msgStr)
            "noticeInviteMsg" -> handleNoticeNoticeMsg(msgStr)
            "noticeCpDivorce" -> handleNoticeCpDivorce(msgStr)
            "kickOutUserNotice" -> handleKickOutUserNotice(msgStr)
            "memberInNotice" -> handleMemberIn(msgStr)
            "noticeTextMsg" -> handleNoticeTextMsg(msgStr)
            "noticePictureMsg" -> handleNoticePictureMsg(msgStr)
            "micCountUpdateNotice" -> handleMicCountUpdateNotice(msgStr)
            "noticeEmoMsg" -> handleNoticeEmoMsg(msgStr)
            "roomAdminOperateNotice" -> handleRoomAdminOperateNotice(msgStr)
            "noticeCleanChat" -> handleNoticeCleanChat(msgStr)
            "noticeCpSuccess" -> handleNoticeCpSuccess(msgStr)
            "noticeMicUpdate" -> handleNoticeMicUpdate(msgStr)
            "noticeCounterMsg" -> handleNoticeCounterMsg(msgStr)
            "noticeCounterGoldUpdateMsg" -> handleNoticeCounterGoldUpdateMsg(msgStr)
            "noticeGameRewardMsg" -> handleNoticeGameRewardMsg(msgStr)
            "noticeGiftFloatMsg" -> handleNoticeGiftFloatMsg(msgStr)
            "noticeGiftMsg" -> handleNoticeGiftMsg(msgStr)
            "roomInfoUpdatedNotice" -> handleRoomInfoUpdatedNotice(msgStr)
            "banMessageNotice" -> handleBanMessageNotice(msgStr)
            "RoomAdminListNotice" -> handleRoomAdminListNotice(msgStr)
            "onlineUserNotice" -> handleNoticeOnlineUserMsg(msgStr)
            "noticeTreasureBoxMsg" -> handleNoticeTreasureBoxMsg(msgStr)
            "noticeSystemMsg" -> handleNoticeSystemMsg(msgStr)
            "noticeRedPacketMsg" -> handleNoticeRedPacketMsg(msgStr)
            "noticeCoinRaiseMsg" -> handleNoticeCoinRaiseMsg(msgStr)
            else -> {}
        }
    }

    /**
     * Builds one type-1 chat row from the notice. The row holds the plain text in RTL-safe form,
     * an optional span version with highlighted mentions and an optional quoted reply. It is
     * cached only when the notice's room id equals the current room.
     */
    fun handleNoticeTextMsg(msgStr: String?) {
        val textBean = AppJsonTools.parseJson(SocketTextMsgNotice::class.java, msgStr)
            ?: return
        // Parsed from the quoteContent string. When this yields null, the ?. call further down
        // skips the reply and the row has no quote.
        val replyBean = AppJsonTools.parseJson(
            SocketReplyMessageBean::class.java,
            textBean.quoteContent
        )
        var spannableString: SpannableString? = null
        // atName holds a JSON array of mention ranges into content. A null or empty value, empty
        // content, or an empty array leaves spannableString null.
        textBean.atName?.let { atName ->
            if (atName.isEmpty()) return@let
            val content = textBean.content
            var payload: MentionPayload? = null
            if (!content.isNullOrEmpty()) {
                val mentions = AppJsonTools.parseJson(
                    Array<SocketMentionBean>::class.java,
                    atName
                )?.toMutableList()
                if (mentions != null && mentions.isNotEmpty()) {
                    // 每个@前后插入方向标记，后续位置依次后移
                    val builder = StringBuilder(content)
                    // Each mention gets a direction mark before and after it. Two marks are
                    // inserted per earlier mention, so offset = index * 2, which assumes the
                    // ranges arrive sorted and non-overlapping. Example: in "hi @bob ok" with
                    // begin 3 and end 7, a mark goes in at 3, the name moves to 4..8, and the
                    // closing mark goes in at end + 1 = 8. The range is stored as 3..9, and a
                    // second mention at 10..12 is shifted to 12..14.
                    mentions.forEachIndexed { index, mention ->
                        val offset = index * 2
                        val begin = (mention.begin ?: 0) + offset
                        val end = (mention.end ?: 0) + offset
                        // A mark that would fall outside the text is skipped, but the stored range
                        // is still shifted as if it had been inserted.
                        if (begin >= 0 && begin <= builder.length) {
                            builder.insert(begin, currentDirectionMarker())
                        }
                        val endMarkerIndex = end + 1
                        if (endMarkerIndex >= 0 && endMarkerIndex <= builder.length) {
                            builder.insert(endMarkerIndex, currentDirectionMarker())
                        }
                        mention.begin = begin
                        // The stored range is widened by 2 so the span also covers both inserted
                        // marks.
                        mention.end = end + 2
                    }
                    // The marked text and the adjusted ranges are packed together, so the spans
                    // below index into the text that actually contains the marks.
                    payload = MentionPayload(builder.toString(), AppJsonTools.toJsonString(mentions))
                }
            }
            // The ranges are read back from the serialized payload, and each one gets a
            // brand-colour span and a clickable underline span. setSpan throws for a range beyond
            // the text. The catch then leaves spannableString null, so the row carries no span
            // content.
            payload?.let {
                try {
                    val originContent = payload.content
                    val atSpan = SpannableString(originContent)
                    val jsonBeans =
                        AppJsonTools.parseJson(
                            Array<SocketMentionBean>::class.java,
                            payload.mentionMeta
                        )
                    jsonBeans?.forEach { item ->
                        val begin = item.begin ?: 0
                        val end = item.end ?: 0
                        val colorBrand = ContextCompat.getColor(Utils.getApp(), R.color.color_brand)
                        atSpan.setSpan(
                            ForegroundColorSpan(colorBrand),
                            begin,
                            end,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        atSpan.setSpan(
                            UnderLineClickableSpan().apply {
                                mContext = Utils.getApp()
                                colorId = R.color.color_brand
                            },
                            begin,
                            end,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    spannableString = atSpan
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The quoted text is run through formatRTLText, just like the main text, so both read
        // correctly in right-to-left layouts.
        replyBean?.textContent = replyBean.content.formatRTLText()
        val bubbleId = textBean.user?.bubbleId
        val chatRoomMessageBean = RoomChatMessageModel(
            1,
            user = textBean.user,
            textContent = textBean.content.formatRTLText(),
            spContent = spannableString,
            quoteContent = replyBean,
            bubbleProxy = getBubbleProxy(R.drawable.bg_msg_common, bubbleId)
        )
        // A notice with a null room id never matches. It is logged as coming from another room and
        // not cached.
        if (textBean.roomId != null && textBean.roomId == RoomDataManager.roomId) {
            cacheMessage(chatRoomMessageBean)
        } else {
            LogUtils.log(
                Log.WARN, TAG,
                "not_in_the_same_room: ${textBean.roomId}, ${RoomDataManager.roomId}"
            )
        }
    }

    /**
     * Shares its payload type with the experience-increase route. Here the level info is stored,
     * the coin counters are passed on, and the activity is told the level changed.
     */
    fun handleNoticeEnterUserMsg(msgStr: String?) {
        val enterMsg = AppJsonTools.parseJson(
            SocketNoticeEnterMsg::class.java,
            msgStr
        ) ?: return
        if (enterMsg.roomId != RoomDataManager.roomId) return
        RoomDataManager.userLevelInfo = enterMsg.data?.userLevel
        enterMsg.data?.expAddon
        enterMsg.data?.expFromLucyGift
        // Coin data goes through dispatchCoinCountUpdate. There it is dropped if either field is
        // missing or if RoomDataManager rejects the pair.
        dispatchCoinCountUpdate(
            SocketNoticeCoinRaiseData(
                roomId = enterMsg.roomId,
                coinNum = enterMsg.data?.coinNum,
                current = enterMsg.data?.current
            )
        )
        // The listener is read when the post runs, not when it is queued. An activity detached in
        // between is therefore skipped.
        mainHandler.post {
            chatRoomEventListener?.onUserLevelUpdate()
        }
    }

    /**
     * Same parsing and room check as the enter message. It stores the level info but sends no coin
     * update, and it raises onUserExpIncrease instead.
     */
    fun handleNoticeExpIncreaseMsg(msgStr: String?) {
        val enterMsg = AppJsonTools.parseJson(
            SocketNoticeEnterMsg::class.java,
            msgStr
        ) ?: return
        if (enterMsg.roomId != RoomDataManager.roomId) return
        RoomDataManager.userLevelInfo = enterMsg.data?.userLevel
        enterMsg.data?.expAddon
        enterMsg.data?.expFromLucyGift
        mainHandler.post {
            chatRoomEventListener?.onUserExpIncrease()
        }

    }

    /**
     * Has no room-id check. When the notice has a user, it records admin and sub-host roles,
     * queues a type-3 entry row, and may show an entrance banner and a car animation. The return
     * statements inside the let lambdas leave the whole function.
     */
    fun handleMemberIn(msgStr: String?) {
        val memberInResp = AppJsonTools.parseJson(SocketMemberInResp::class.java, msgStr)
        memberInResp?.let { socketMemberInResp ->
            val socketMemberBean = socketMemberInResp.user
            if (socketMemberBean == null) {
                LogUtils.eTag(TAG, "handleMemberIn_get_user_null")
                return
            }
            // With a null uid the role bookkeeping is skipped, but the entry row and the banner
            // are still produced.
            if (socketMemberBean.uid != null) {
                //设置房间管理员
                if (socketMemberBean.isRoomAdmin.isTrue()) {
                    RoomDataManager.addRoomAdmin(socketMemberBean.uid.toString())
                }
                //设置房间副房主
                if (socketMemberBean.isRoomSubHost.isTrue()) {
                    RoomDataManager.mRoomSubHostMap[socketMemberBean.uid.toString()] = true
                }
            }
            //公屏显示进场消息
            val chatRoomMessageBean = RoomChatMessageModel(
                3,
                user = socketMemberBean
            )
            cacheMessage(chatRoomMessageBean)

            //显示进场横幅
            val entranceFloatId = socketMemberBean.entranceFloatId
            val enterRoomMember: RoomEntryMember = RoomEntryMember()
            enterRoomMember.nickname = socketMemberBean.nickname ?: ""
            enterRoomMember.avatar = socketMemberBean.avatar ?: ""
            enterRoomMember.entranceFloatUrl = ""
            enterRoomMember.mType = 2
            enterRoomMember.vipLevel = socketMemberBean.vipLevel ?: 0
            // The banner URL comes from the entry-float config for this id. burl is used in
            // right-to-left layouts and aurl otherwise. An unknown id or a blank URL means no
            // banner is shown.
            val entryFloat = AppItemManager.entryFloatConfigMap[entranceFloatId]
            enterRoomMember.entranceFloatUrl =
                if (isRight2Left()) {
                    entryFloat?.burl ?: ""
                } else {
                    entryFloat?.aurl ?: ""
                }
            if (enterRoomMember.entranceFloatUrl.isNotBlank()) {
                notifyListener { it.showEntryFloat(enterRoomMember) }
            }

            //进场特效
            socketMemberBean.carPlayUrl?.let {
                if (it.isNotEmpty()) {
                    var playUrl: String? = ""
                    val encryptedUrl = socketMemberBean.carPlayUrl
                    if (!TextUtils.isEmpty(encryptedUrl)) {
                        playUrl = DESTools.DESAndBase64Decrypt(encryptedUrl, "REPLACE_WITH_DES_KEY")
                    }
                    if (playUrl.isNullOrEmpty()) {
                        LogUtils.eTag(TAG, "handleMemberIn_decrypt_car_error")
                        return
                    }
                    // The animation type is picked from the URL's ending. A URL ending in "mp4"
                    // gives 2 and one ending in "svga" gives 1. Anything else, such as ".webp",
                    // gives 0, which is logged as unsupported and not played.
                    val carType: Int = if (playUrl.endsWith("mp4")) {
                        2
                    } else if (playUrl.endsWith("svga")) {
                        1
                    } else {
                        0
                    }
                    if (carType == 0) {
                        LogUtils.dTag(TAG, "unsupported_car_anim")
                        return
                    }
                    notifyListener { listener -> listener.playCarAnim(carType, playUrl) }
                }
            }
        }
    }

    /**
     * Has no room-id check. The activity hears about a new count only when
     * RoomDataManager.updateOnlineUserCount accepts the pair and returns true. A missing count or
     * current value drops the notice.
     */
    private fun handleNoticeOnlineUserMsg(msgStr: String?) {
        val msg = AppJsonTools.parseJson(
            SocketNoticeOnlineUserMsg::class.java,
            msgStr
        ) ?: return
        val onlineCount = msg.onlineUserCount ?: return
        val current = msg.current ?: return
        if (!RoomDataManager.updateOnlineUserCount(onlineCount, current)) {
            return
        }
        notifyListener { it.onOnlineUserCountUpdate(onlineCount, current) }
    }

    /**
     * Shared by the enter and coin-raise routes. A null payload, coinNum or current ends it
     * quietly, and the listener is called only when RoomDataManager.updateRoomCoinCount returns
     * true.
     */
    fun dispatchCoinCountUpdate(data: SocketNoticeCoinRaiseData?) {
        val payload = data ?: return
        val coinNum = payload.coinNum ?: return
        val current = payload.current ?: return
        if (RoomDataManager.updateRoomCoinCount(coinNum, current)) {
            notifyListener { it.onRoomCoinCountUpdate(coinNum, current) }
        }
    }

    /**
     * Two ids are read. The top-level uid decides whether the local user gets the toast, while
     * user?.uid finds the seat to update. A missing user turns into the string "null" for the seat
     * lookup.
     */
    fun handleBanMicNotice(msgStr: String?) {
        val banMicResp = AppJsonTools.parseJson(SocketNoticeBanVoiceResp::class.java, msgStr)
        banMicResp?.let { socketNoticeBanVoiceResp ->
            if (socketNoticeBanVoiceResp.roomId != RoomDataManager.roomId) {
                return
            }
            val userId = AuthManager.getUserId()
            val isBanMic = socketNoticeBanVoiceResp.isBanMic.isTrue()
            val isMe = userId.equals(socketNoticeBanVoiceResp.uid)
            if (isMe && isBanMic) {
                ToastTools.show(StringUtils.getString(R.string.ban_mic_tip))
            }
            val uid = socketNoticeBanVoiceResp.user?.uid.toString()
            val micInfo: RoomMicModel? = RoomDataManager.getMicInfoByUid(uid)
            val member = micInfo?.mMember
            if (micInfo != null && member != null && member.uid != null) {
                member.isBanMic = socketNoticeBanVoiceResp.isBanMic
                val oldMicPosition = RoomDataManager.getMicPositionByUid(uid)
                // A result of -1 from getMicPositionByUid is taken to mean the user is not seated,
                // so no seat redraw is requested.
                if (oldMicPosition != -1) {
                    notifyListener { it.onMicBanChanged(oldMicPosition, uid, isBanMic) }
                }
            }
        }
    }

    /**
     * Shows the mic-invite dialog only for the current room and only when a target position is
     * present. A missing nickname shows as an empty string.
     */
    fun handleNoticeNoticeMsg(msgStr: String?) {
        val msg = AppJsonTools.parseJson(
            SocketInviteMsgNotice::class.java, msgStr
        )
        msg?.let { msgNotice: SocketInviteMsgNotice ->
            if (msg.roomId != RoomDataManager.roomId) {
                return
            }
            msgNotice.pos?.let { position ->
                val name = msg.user?.nickname ?: ""
                notifyListener { it.showInviteMicDialog(name, position) }
            }
        }
    }

    /**
     * Single-seat and list forms are merged into one list. The top-level pos and mic are appended
     * after micList, so for a duplicate seat they are applied last and win. The position falls
     * back from pos to mic.pos to -1.
     */
    fun handleNoticeMicStateUpdate(msgStr: String?) {
        val micUpdate = AppJsonTools.parseJson(SocketMicUpdateNotice::class.java, msgStr)
            ?: return
        if (micUpdate.roomId != RoomDataManager.roomId) {
            LogUtils.log(
                Log.WARN, TAG, "not_in_the_same_room: ${micUpdate.roomId}, " +
                        RoomDataManager.roomId
            )
            return
        }
        val tmp = ArrayList<SocketMicUpdateNoticeDataBean>()
        micUpdate.micList?.let {
            tmp.addAll(it)
        }
        if (micUpdate.pos != null || micUpdate.mic != null) {
            tmp.add(
                SocketMicUpdateNoticeDataBean(
                    micUpdate.pos ?: micUpdate.mic?.pos ?: -1,
                    micUpdate.mic, micUpdate.counterGold
                )
            )
        }
        // The seat is looked up by micInfo.pos, not by the list entry's position. Entries without
        // mic are skipped.
        for (item in tmp) {
            item.mic?.let { micInfo ->
                try {
                    val mMicQueueMemberMap = RoomDataManager.mMicQueueMemberMap
                    mMicQueueMemberMap.get(micInfo.pos).mMicInfo = micInfo
                    mMicQueueMemberMap.get(micInfo.pos).counterGold = item.counterGold ?: 0L
                    notifyListener { it.onMicInfoUpdate(micInfo) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Replaces the seated member with the notice's user only when the close-mic flag actually
     * differs. That avoids redrawing a seat whose state is unchanged, and an unseated user is
     * ignored.
     */
    fun handleNoticeMicCloseUpdate(msgStr: String?) {
        val updateResp = AppJsonTools.parseJson(
            SocketNoticeMicCloseUpdateResp::class.java,
            msgStr
        )
        updateResp?.let { socketNoticeMicCloseUpdateResp ->
            if (socketNoticeMicCloseUpdateResp.roomId != RoomDataManager.roomId) {
                return
            }
            socketNoticeMicCloseUpdateResp.user?.let {
                val oldMicPosition = RoomDataManager.getMicPositionByUid(it.uid.toString())
                if (oldMicPosition != -1) {
                    val micInfo = RoomDataManager.getMicInfoByPosition(oldMicPosition)
                    if (micInfo?.mMember?.isCloseMic == socketNoticeMicCloseUpdateResp.user?.isCloseMic) {
                        return
                    }
                    micInfo?.mMember = socketNoticeMicCloseUpdateResp.user
                    notifyListener { listener -> listener.updateMicItem(oldMicPosition) }
                }
            }
        }
    }

    /**
     * isAdd adds the user to, or removes them from, the admin map. If the user is seated, the
     * seat's member object is replaced wholesale by the notice's user before the redraw.
     */
    fun handleNoticeRoomAdminUpdate(msgStr: String?) {
        val roomAdminUpdateResp = AppJsonTools.parseJson(
            SocketNoticeRoomAdminUpdateResp::class.java, msgStr
        )
        roomAdminUpdateResp?.let { socketNoticeRoomAdminUpdateResp ->
            if (socketNoticeRoomAdminUpdateResp.roomId != RoomDataManager.roomId) {
                return
            }
            val isAdmin = socketNoticeRoomAdminUpdateResp.isAdd.isTrue()
            //设置房间管理员
            if (isAdmin) {
                RoomDataManager.addRoomAdmin(socketNoticeRoomAdminUpdateResp.user?.uid.toString())
            } else {
                RoomDataManager.removeRoomAdmin(socketNoticeRoomAdminUpdateResp.user?.uid.toString())
            }
            val oldMicPosition =
                RoomDataManager.getMicPositionByUid(socketNoticeRoomAdminUpdateResp.user?.uid.toString())
            if (oldMicPosition != -1) {
                RoomDataManager.getMicInfoByPosition(oldMicPosition)?.let {
                    it.mMember = socketNoticeRoomAdminUpdateResp.user
                    notifyListener { listener -> listener.updateMicItem(oldMicPosition) }
                }
            }
        }
    }

    /**
     * Both branches drop the user from the admin map, so a sub-host change always clears admin
     * status. The toast is shown only to the local user and only when they are added.
     */
    fun handleNoticeRoomSubHostUpdate(msgStr: String?) {
        val roomAdminUpdateResp = AppJsonTools.parseJson(
            SocketRoomSubHostUpdateResp::class.java,
            msgStr
        )
        roomAdminUpdateResp?.let { socketRoomSubHostUpdateResp ->
            if (socketRoomSubHostUpdateResp.roomId != RoomDataManager.roomId) {
                return
            }
            socketRoomSubHostUpdateResp.data?.let { subHostUpdateData ->

                if (subHostUpdateData.uid.toString() == AuthManager.getUserId() && subHostUpdateData.isAdd.isTrue()) {
                    ToastTools.show(StringUtils.getString(R.string.you_set_as_room_sub_host))
                }

                //设置房间副房主
                if (subHostUpdateData.isAdd.isTrue()) {
                    RoomDataManager.mRoomSubHostMap[subHostUpdateData.uid.toString()] = true
                    RoomDataManager.removeRoomAdmin(subHostUpdateData.uid.toString())
                } else {
                    RoomDataManager.mRoomSubHostMap[subHostUpdateData.uid.toString()] = false
                    RoomDataManager.removeRoomAdmin(subHostUpdateData.uid.toString())
                }
                val oldMicPosition = RoomDataManager.getMicPositionByUid(
                    subHostUpdateData.uid.toString()
                )
                if (oldMicPosition != -1) {
                    // The seated member is edited in place instead of replaced. isRoomAdmin is
                    // forced to false to match the admin-map removal above.
                    RoomDataManager.getMicInfoByPosition(oldMicPosition)?.let {
                        it.mMember?.isRoomSubHost = subHostUpdateData.isAdd.isTrue()
                        it.mMember?.isRoomAdmin = false
                        notifyListener { listener -> listener.updateMicItem(oldMicPosition) }
                    }
                }
            }
        }
    }

    /**
     * Has no room-id check. Both data and recordId must be present, and the dialog is posted
     * straight to the main handler with the parsed notice.
     */
    fun handleNoticeCpRequest(msgStr: String?) {
        val requestResp = AppJsonTools.parseJson(
            SocketNoticeCpRequestResp::class.java, msgStr
        )
        requestResp?.let { socketNoticeCpRequestResp ->
            val requestData = socketNoticeCpRequestResp.data ?: return
            val recordId = requestData.recordId ?: return
            mainHandler.post {
                chatRoomEventListener?.showCpRequestDialog(
                    socketNoticeCpRequestResp,
                    recordId,
                    requestData
                )
            }
        }
    }

    /**
     * Does nothing when AuthManager has no numeric user id. Otherwise it runs the three-argument
     * dealCpRequest on the executor thread, passing uid, recordId and status in that order.
     */
    fun dealCpRequest(status: Int, recordId: Long) {
        AuthManager.getLongUserId()?.let { uid ->
            coroutineScope.launch(customDispatcher) {
                dealCpRequest(uid, recordId, status)
            }
        }
    }

    /**
     * Has no room-id check. It needs non-empty content and a top activity, then shows a confirm
     * dialog in DIALOG_FRAGMENT mode with a 60% black mask.
     */
    fun handleNoticeCpResponse(msgStr: String?) {
        val responseResp = AppJsonTools.parseJson(
            SocketNoticeCpResponseResp::class.java, msgStr
        )
        responseResp?.let { socketNoticeCpResponseResp ->
            val responseData = socketNoticeCpResponseResp.data
            val content = responseData?.content ?: ""
            ActivityUtils.getTopActivity()?.let { ctx ->
                if (content.isNotEmpty()) {
                    val confirmDialog = ConfirmDialogOnBind(
                        "", content, true, {}, R.layout.dialog_confirm
                    )
                    val dialog = CustomDialog.show(confirmDialog)
                    dialog.setMaskColor(ctx.getColor(R.color.color_black_60))
                    dialog.setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
                }
            }
        }
    }

    /**
     * Has no room-id check. The parsed block list is posted to the main thread for the activity.
     */
    private fun handleNoticeRoomBlackList(msgStr: String?) {
        val blockListResp = AppJsonTools.parseJson(RoomBlockListResp::class.java, msgStr) ?: return
        mainHandler.post {
            chatRoomEventListener?.onRoomBlockListUpdate(blockListResp)
        }
    }

    private fun handleNoticeSendRedPacketMsg(msgStr: String?) {
        val luckyBagResp = AppJsonTools.parseJson(SocketLuckyBagResp::class.java, msgStr) ?: return
        if (luckyBagResp.roomId != RoomDataManager.roomId) return
        luckyBagResp.data?.let { data ->
            notifyListener { it.onLuckyBagSent(data) }
        }
    }

    /**
     * Acts only when both the room and the uid match the local user. The {date} placeholder in the
     * localized message is replaced with the formatted date value. The handler then shows a toast,
     * tells the activity and posts EBClearMiniRoom on EventBus.
     */
    private fun handleKickOutUserNotice(msgStr: String?) {
        val kickOutResp = AppJsonTools.parseJson(SocketNoticeKickOutResp::class.java, msgStr) ?: return
        if (kickOutResp.roomId != RoomDataManager.roomId) return
        if (kickOutResp.uid.toString() != AuthManager.getUserId()) return
        var message = getLangFromJson(kickOutResp.message)
        val date = kickOutResp.date
        if (message.contains("{date}", false) && date != null) {
            message = message.replace("{date}", WestArabTools.millis2String(date.toLong()))
        }
        ToastTools.show(message)
        notifyListener { it.onKickedOutOfRoom() }
        EventBus.getDefault().post(EBClearMiniRoom())
    }

    /**
     * A missing micCount drops the notice. Otherwise the count is converted to Int and passed
     * along with the full response.
     */
    private fun handleMicCountUpdateNotice(msgStr: String?) {
        val micCountResp = AppJsonTools.parseJson(SocketUpdateMicCountResp::class.java, msgStr) ?: return
        if (micCountResp.roomId != RoomDataManager.roomId) return
        val micCount = micCountResp.micCount?.toInt() ?: return
        notifyListener { it.onMicCountUpdate(micCount, micCountResp) }
    }

    /**
     * Has no room-id check. otherToastMsg is shown when the notice's uid is the local user, and
     * selfToastMsg in every other case.
     */
    private fun handleRoomAdminOperateNotice(msgStr: String?) {
        val operateResp = AppJsonTools.parseJson(SocketNoticeRoomAdminOperateResp::class.java, msgStr)
            ?: return
        if (operateResp.uid.toString() == AuthManager.getUserId()) {
            ToastTools.show(getLangFromJson(operateResp.otherToastMsg))
        } else {
            ToastTools.show(getLangFromJson(operateResp.selfToastMsg))
        }
    }

    /**
     * Type 1 seats a user and type 2 unseats one. Any other type is ignored.
     */
    private fun handleNoticeMicUpdate(msgStr: String?) {
        val micInfoResp = AppJsonTools.parseJson(SocketUpdateMicInfoResp::class.java, msgStr) ?: return
        when (micInfoResp.type) {
            1 -> {
                //上麦
                val mMicQueueMemberMap = RoomDataManager.mMicQueueMemberMap
                val user = micInfoResp.user ?: return
                // A missing pos means seat 0, and the notice is dropped if that seat is not in the
                // map.
                val position = micInfoResp.pos ?: 0
                if (mMicQueueMemberMap.indexOfKey(position) == -1) return
                val micModel = mMicQueueMemberMap.get(position)
                // A seat held by a different user is never taken over. Only an empty seat, or the
                // same user's own seat, can be filled.
                if (micModel?.mMember != null && micModel.mMember?.uid != user.uid) {
                    return
                }
                // -2 marks "was not seated before", which is separate from the -1 not-found value
                // used elsewhere. The loop clears every seat the user held without breaking, so
                // the last one found is reported. Example: moving from seat 3 to 5 clears seat 3
                // and reports onMicUp(5, 3, user). Re-sending seat 5 clears and refills 5,
                // reporting oldMicPosition 5.
                var oldMicPosition = -2
                for (index in 0 until mMicQueueMemberMap.size()) {
                    val micModel = mMicQueueMemberMap.valueAt(index)
                    if (micModel.mMember != null && micModel.mMember?.uid == user.uid) {
                        micModel.mMember = null
                        micModel.counterGold = 0L
                        oldMicPosition = mMicQueueMemberMap.keyAt(index)
                    }
                }
                LogUtils.dTag(TAG, "mic_oldMicPosition:$oldMicPosition")
                micModel.mMember = user
                // Counter gold for the new seat comes from the notice and defaults to 0.
                micModel.counterGold = micInfoResp.counterGold ?: 0L
                RoomDataManager.isOnMic(AuthManager.getUserId())
                RoomDataManager.mMicQueueMemberMap.put(position, micModel)
                notifyListener { it.onMicUp(position, oldMicPosition, user) }
            }

            2 -> {
                //下麦
                LogUtils.dTag(
                    TAG,
                    "\u2193\u2193\u2193\u2193\u2193down_mic_position_user:${micInfoResp.pos}, " +
                            "${micInfoResp.user?.uid}, ${micInfoResp.user?.nickname}"
                )
                // Unlike seating, this loop stops at the first seat holding the uid. A missing
                // user becomes uid 0. If no seat matched, neither the listener nor the mute set is
                // touched.
                val uid = micInfoResp.user?.uid ?: 0L
                var removedPosition = -1
                for (index in 0 until RoomDataManager.mMicQueueMemberMap.size()) {
                    val micModel = RoomDataManager.mMicQueueMemberMap.valueAt(index)
                    if (micModel.mMember != null && micModel.mMember?.uid == uid) {
                        micModel.mMember = null
                        micModel.counterGold = 0L
                        removedPosition = RoomDataManager.mMicQueueMemberMap.keyAt(index)
                        break
                    }
                }
                if (removedPosition == -1) return
                notifyListener { it.onMicDown(removedPosition, uid) }
                // The local mute set is edited while holding the RoomVoiceManager monitor.
                synchronized(RoomVoiceManager) {
                    RoomVoiceManager.localMuteUidSet.remove(uid)
                }
            }
        }
    }

    /**
     * The notice's numeric room id is compared as a string against RoomDataManager.roomId. Counter
     * notices for other rooms are ignored.
     */
    private fun handleNoticeCounterMsg(msgStr: String?) {
        AppJsonTools.parseJson(SocketRoomCounterNotice::class.java, msgStr)?.let { notice ->
            val expectedRoomId = RoomDataManager.roomId
            if (notice.roomId?.toString() == expectedRoomId) {
                notifyListener { it.onRoomCounterUpdate(notice) }
            }
        }
    }

    private fun handleNoticeCounterGoldUpdateMsg(msgStr: String?) {
        AppJsonTools.parseJson(SocketRoomCounterGoldUpdate::class.java, msgStr)?.let { update ->
            val expectedRoomId = RoomDataManager.roomId
            if (update.roomId?.toString() != expectedRoomId) return
            val pos = update.pos ?: return
            // The bounds check uses size(), which assumes seat keys run from 0 to size - 1. With 9
            // seats, pos 9 is rejected even before the lookup.
            if (pos < 0 || pos >= RoomDataManager.mMicQueueMemberMap.size()) return
            try {
                val micModel = RoomDataManager.mMicQueueMemberMap.get(pos)
                micModel.counterGold = update.counterGold ?: 0L
                // Only the fields present in the update replace the cached counter info, and
                // missing ones keep their old values. If no counter info is cached, it stays null.
                RoomDataManager.roomCounterInfo = RoomDataManager.roomCounterInfo?.copy(
                    allGold = update.allGold ?: RoomDataManager.roomCounterInfo?.allGold,
                    status = update.status ?: RoomDataManager.roomCounterInfo?.status
                )
                notifyListener { it.updateMicItem(pos) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Zeroes the counter gold on every seat and the room total. status is left unchanged, and the
     * activity is told to reset its counter display.
     */
    fun handleNoticeCounterGoldResetMsg(msgStr: String?) {
        AppJsonTools.parseJson(SocketRoomCounterGoldReset::class.java, msgStr)?.let { reset ->
            val expectedRoomId = RoomDataManager.roomId
            if (reset.roomId?.toString() != expectedRoomId) return
            try {
                for (index in 0 until RoomDataManager.mMicQueueMemberMap.size()) {
                    RoomDataManager.mMicQueueMemberMap.valueAt(index)?.counterGold = 0L
                }
                RoomDataManager.roomCounterInfo = RoomDataManager.roomCounterInfo?.copy(
                    allGold = 0L
                )
                notifyListener { it.onRoomCounterReset() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Dice results become type-8 chat rows carrying the rolled number, and the activity is also
     * told directly. A null room id is treated as another room.
     */
    fun handleNoticeDiceMsg(msgStr: String?) {
        val msg = AppJsonTools.parseJson(
            SocketDiceMsgNotice::class.java,
            msgStr
        ) ?: return
        if (msg.roomId == null || msg.roomId != RoomDataManager.roomId) {
            LogUtils.log(
                Log.WARN, TAG, "not_in_the_same_room: ${msg.roomId}, " +
                        RoomDataManager.roomId
            )
            return
        }
        val chatRoomMessageBean = RoomChatMessageModel(
            8, roomId = msg.roomId,
            user = msg.user, diceNum = msg.diceNum,
            bubbleProxy = getBubbleProxy(R.drawable.bg_msg_common, msg.user?.bubbleId)
        )
        cacheMessage(chatRoomMessageBean)
        notifyListener { it.onDiceMessage(msg) }
    }

    /**
     * Same pattern as dice, using type 9 and guessNum.
     */
    fun handleNoticeGuessMsg(msgStr: String?) {
        val guessMsgBean = AppJsonTools.parseJson(
            SocketGuessMsgNotice::class.java,
            msgStr
        ) ?: return
        if (guessMsgBean.roomId == null || guessMsgBean.roomId != RoomDataManager.roomId) {
            LogUtils.log(
                Log.WARN, TAG, "not_in_the_same_room: ${guessMsgBean.roomId}, " +
                        RoomDataManager.roomId
            )
            return
        }
        val chatRoomMessageBean = RoomChatMessageModel(
            9,
            roomId = guessMsgBean.roomId, user = guessMsgBean.user,
            guessNum = guessMsgBean.guessNum,
            bubbleProxy = getBubbleProxy(R.drawable.bg_msg_common, guessMsgBean.user?.bubbleId)
        )
        cacheMessage(chatRoomMessageBean)
        notifyListener { it.onGuessMessage(guessMsgBean) }
    }

    private fun handleNoticeEmoMsg(msgStr: String?) {
        val msg = AppJsonTools.parseJson(
            SocketEmoMsgNotice::class.java,
            msgStr
        ) ?: return
        // The row is built before the room check, so a notice from another room costs the
        // construction but is then discarded.
        val chatRoomMessageBean = RoomChatMessageModel(
            4,
            user = msg.user, emotionUrl = msg.emotionUrl,
            emotionType = msg.type, emotionIsFlip = msg.isFlip,
            bubbleProxy = getBubbleProxy(R.drawable.bg_msg_common, msg.user?.bubbleId)
        )

        if (msg.roomId == null || msg.roomId != RoomDataManager.roomId) {
            LogUtils.log(
                Log.WARN, TAG, "not_in_the_same_room: ${msg.roomId}, " +
                        RoomDataManager.roomId
            )
            return
        }
        cacheMessage(chatRoomMessageBean)
        notifyListener { it.onEmotionMessage(msg) }
    }

    /**
     * Gifts from other users are reported to the activity for any room, together with the room id.
     * Screen effects, treasure-box progress and chat rows follow only for the current room.
     */
    private fun handleNoticeGiftMsg(msgStr: String?) {
        val msg = AppJsonTools.parseJson(
            SocketGiftMsgNotice::class.java,
            msgStr
        ) ?: return
        val roomId = msg.roomId
        val data = msg.data
        if (roomId == null) {
            LogUtils.eTag(TAG, "handleNoticeGiftMsg room id is null")
            return
        }
        if (data == null) {
            LogUtils.eTag(TAG, "handleNoticeGiftMsg giftData is null")
            return
        }
        // The sender's uid is compared as a string. A missing user gives "null", which counts as
        // another user.
        if (msg.user?.uid.toString() != AuthManager.getUserId()) {
            notifyListener {
                it.onOtherUserGift(
                    roomId,
                    data,
                    msg
                )
            }
        }

        if (roomId == RoomDataManager.roomId) {
            updateTreasureBoxProcess(data.treasureBox)
            notifyListener {
                it.showRoomGift(
                    roomId,
                    data, msg
                )
            }
            val bubbleId = msg.user?.bubbleId
            // One type-2 row is built for each recipient entry. Each row shares the sender's
            // bubble and the data's toType.
            var chatList: List<RoomChatMessageModel>? = data.list?.map { roomGiftBean ->
                RoomChatMessageModel(
                    2,
                    roomId = roomId,
                    user = msg.user,
                    giftUrl = roomGiftBean.giftUrl,
                    giftNum = roomGiftBean.giftNum ?: 0,
                    targetUid = roomGiftBean.targetUid,
                    targetNickname = roomGiftBean.targetNickname,
                    toType = data.toType ?: 0,
                    comboId = roomGiftBean.comboId,
                    comboNum = roomGiftBean.comboNum,
                    bubbleProxy = getBubbleProxy(R.drawable.bg_msg_common, bubbleId)
                )
            }
            // 送全麦时公屏只显示一条
            if (data.toType == 2) {
                // When sending to every seat, 8 recipients still give 8 built rows, but only the
                // first is cached.
                chatList = chatList?.subList(0, 1)
            }
            chatList?.forEach { message ->
                cacheMessage(message)
            }
        }
    }

    /**
     * Compares the lock and chat-mute flags with the cached room info, treating null as 0. A
     * change adds a type-5 system row and updates the cache, so a repeated identical notice adds
     * nothing. Example: cached lock 0 and notice lock 1 add one open-private-room row and set the
     * cache to 1.
     */
    private fun handleRoomInfoUpdatedNotice(msgStr: String?) {
        val roomInfoResp = AppJsonTools.parseJson(SocketUpdateRoomInfoResp::class.java, msgStr) ?: return
        val roomInfo = roomInfoResp.roomInfo ?: return
        val roomId = roomInfo.roomId
        if (roomId == null || roomId.toString() != RoomDataManager.roomId) return
        val roomIsLock = roomInfo.roomIsLock ?: 0
        if (roomIsLock != (RoomDataManager.mRoomInfo?.roomIsLock ?: 0)) {
            val tip = StringUtils.getString(
                if (roomIsLock.isTrue()) R.string.open_private_room_tip else R.string.close_private_room_tip
            )
            cacheMessage(
                RoomChatMessageModel(
                    5,
                    textContent = tip
                )
            )
            RoomDataManager.mRoomInfo?.roomIsLock = roomIsLock
        }
        val roomChatMute = roomInfo.isRoomChatMute ?: 0
        if (roomChatMute != (RoomDataManager.mRoomInfo?.isRoomChatMute ?: 0)) {
            val tip = StringUtils.getString(
                if (roomChatMute.isTrue()) R.string.everyone_can_not_send else R.string.everyone_can_send
            )
            cacheMessage(
                RoomChatMessageModel(
                    5,
                    textContent = tip
                )
            )
            RoomDataManager.mRoomInfo?.isRoomChatMute = roomChatMute
            notifyListener { it.onRoomChatMuteChanged() }
        }
        val roomBackgroundId = roomInfo.roomBackgroundId
        // A background change is announced on EventBus with the id and URL. This handler does not
        // store the new id in mRoomInfo.
        if (roomBackgroundId != null && roomBackgroundId != RoomDataManager.mRoomInfo?.roomBackgroundId) {
            EventBus.getDefault().post(EBUpdateRoomBg(roomBackgroundId, roomInfo.roomBackgroundUrl))
        }
    }

    /**
     * Updates the ban flag only when the user is seated. The activity is told in every case for
     * the current room, with the uid as a string.
     */
    private fun handleBanMessageNotice(msgStr: String?) {
        val banMessageResp = AppJsonTools.parseJson(SocketNoticeBanMessageResp::class.java, msgStr) ?: return
        if (banMessageResp.roomId != RoomDataManager.roomId) return
        val isBanMessage = banMessageResp.isBanMessage.isTrue()
        val uid = banMessageResp.user?.uid.toString()
        RoomDataManager.getMicInfoByUid(uid)?.mMember?.isBanMessage = banMessageResp.isBanMessage
        notifyListener { it.onBanMessageChanged(isBanMessage, uid) }
    }

    /**
     * Has no room-id check and only adds entries. Users already in mRoomAdminMap stay there even
     * when the list leaves them out, and entries without a uid are skipped.
     */
    private fun handleRoomAdminListNotice(msgStr: String?) {
        val adminList = AppJsonTools.parseJson(SocketRoomAdminList::class.java, msgStr) ?: return
        adminList.list?.forEach { admin ->
            if (admin.uid != null) {
                RoomDataManager.mRoomAdminMap[admin.uid.toString()] = true
            }
        }
    }

    /**
     * At most one part is applied. A create box takes priority over a reset, and a reward is
     * reported only when neither of those is present.
     */
    private fun handleNoticeTreasureBoxMsg(msgStr: String?) {
        val notice = AppJsonTools.parseJson(SocketTreasureBoxMsgNotice::class.java, msgStr) ?: return
        if (notice.roomId != RoomDataManager.roomId) return
        val data = notice.data ?: return
        data.createTreasureBox?.let {
            updateTreasureBoxProcess(it)
            return
        }
        data.resetTreasureBox?.let {
            updateTreasureBoxProcess(it)
            return
        }
        data.rewardTreasureBox?.let { reward ->
            notifyListener { it.onTreasureBoxReward(reward) }
        }
    }

    private fun handleNoticeCoinRaiseMsg(msgStr: String?) {
        val coinRaiseMsg = AppJsonTools.parseJson(SocketNoticeCoinRaiseMsg::class.java, msgStr) ?: return
        if (coinRaiseMsg.roomId != RoomDataManager.roomId) return
        dispatchCoinCountUpdate(coinRaiseMsg.data)
    }

    /**
     * A null bean is ignored. Otherwise the room's treasure-box detail is replaced with a new
     * TreasureBoxDetailBean built from the process bean. If mRoomInfo is null, only the listener
     * is told.
     */
    fun updateTreasureBoxProcess(treasureBoxBean: TreasureBoxProcessBean?) {
        val processBean = treasureBoxBean ?: return
        RoomDataManager.mRoomInfo?.treasureBoxDetail =
            TreasureBoxDetailBean(-1, processBean)
        notifyListener { it.updateTreasureBox(processBean) }
    }

    fun handleNoticeTreasureBoxFloatMsg(msgStr: String?) {
        val notice = AppJsonTools.parseJson(
            SocketTreasureBoxFloatMsgNotice::class.java,
            msgStr
        ) ?: return
        dispatchTreasureBoxFloatMsg(notice)
    }

    /**
     * Items are reported one by one with their list index. An item's own roomId is preferred over
     * the notice's string room id parsed as Long. Only the item whose id cannot be resolved is
     * skipped, and the loop goes on.
     */
    fun dispatchTreasureBoxFloatMsg(notice: SocketTreasureBoxFloatMsgNotice) {
        notice.data?.list?.forEachIndexed { index, item ->
            val roomId = item.roomId ?: notice.roomId?.toLongOrNull() ?: return@forEachIndexed
            notifyListener { it.onTreasureBoxFloat(item, roomId, index) }
        }
    }

    private fun handleNoticeSystemMsg(msgStr: String?) {
        val systemMsgBean = AppJsonTools.parseJson(SocketNoticeSystemMsg::class.java, msgStr)
            ?: return
        if (systemMsgBean.roomId != RoomDataManager.roomId) return
        // The localized text comes from getLangFromJson. Its {date} placeholder is filled only
        // when convertDate is present, and the raw content field is used only when the localized
        // text ends up empty.
        var multiContent: String? = getLangFromJson(systemMsgBean.data?.multiContent)
        multiContent.let { language ->
            if (language?.contains("{date}", false) == true
                && systemMsgBean.data?.convertDate != null
            ) {
                val timeConvertStr =
                    WestArabTools.millis2String(systemMsgBean.data!!.convertDate!!.toLong())
                multiContent = multiContent?.replace("{date}", timeConvertStr)
            }
        }
        val content = if (multiContent.isNullOrEmpty()) {
            systemMsgBean.data?.content.toString()
        } else {
            multiContent
        }.formatRTLText()
        cacheMessage(
            RoomChatMessageModel(
                5,
                textContent = content
            )
        )
    }

    /**
     * Has no room-id check at the message level. Each item takes its own roomId or the notice's
     * parsed one. Items with no room, or with winCoins missing or not above 0, are skipped.
     */
    private fun handleNoticeRedPacketMsg(msgStr: String?) {
        val redPacketMsgBean = AppJsonTools.parseJson(
            SocketNoticeRedPacketMsgResp::class.java, msgStr
        )
        redPacketMsgBean?.let { socketNoticeRedPacketMsgResp ->
            socketNoticeRedPacketMsgResp.data?.list?.forEach { redPacketItem ->
                val roomId = redPacketItem.roomId
                    ?: socketNoticeRedPacketMsgResp.roomId?.toLongOrNull() ?: return@forEach
                val winCoins = redPacketItem.winCoins?.takeIf { it > 0 } ?: return@forEach
                notifyListener { it.onRedPacket(redPacketItem, winCoins, roomId) }
            }
        }
    }

    /**
     * Has no room-id check. Each list item becomes a type-11 float message. An item needs both a
     * gift URL and an avatar to be shown, and giftNum defaults to 1.
     */
    private fun handleNoticeGiftFloatMsg(msgStr: String?) {
        val giftFloatMsgBean = AppJsonTools.parseJson(
            SocketNoticeGiftFloatMsgResp::class.java, msgStr
        )
        giftFloatMsgBean?.let { socketNoticeGiftFloatMsgResp ->
            val floatData = socketNoticeGiftFloatMsgResp.data ?: return
            floatData.list?.forEach { giftFloatItem ->
                val giftUrl = giftFloatItem.giftUrl ?: ""
                val avatar = giftFloatItem.avatar ?: ""
                if (giftUrl.isBlank() || avatar.isBlank()) {
                    return@forEach
                }
                val floatType = socketNoticeGiftFloatMsgResp.data?.floatType ?: 0
                val floatMessage = RoomFloatMessage().also { floatMessage ->
                    floatMessage.userHead = avatar
                    floatMessage.nick = giftFloatItem.nickname ?: ""
                    floatMessage.targetAvatar = giftFloatItem.targetAvatar
                    floatMessage.targetNick = giftFloatItem.targetNickname
                    floatMessage.giftUrl = giftUrl
                    floatMessage.giftNum = giftFloatItem.giftNum ?: 1
                    floatMessage.floatType = floatType
                    floatMessage.mType = 11
                }
                notifyListener { it.showFloatMessage(floatMessage) }
            }
        }
    }

    /**
     * Needs a non-blank avatar. The coin amount is shown through formatKM, a missing amount shows
     * as 0, and the float message uses type 1.
     */
    private fun handleNoticeGameRewardMsg(msgStr: String?) {
        val gameRewardMsgBean = AppJsonTools.parseJson(
            SocketNoticeGameRewardMsgResp::class.java, msgStr
        )
        gameRewardMsgBean?.let { socketNoticeGameRewardMsgResp ->
            val rewardData = socketNoticeGameRewardMsgResp.data ?: return
            val userHead = rewardData.avatar?.takeIf { it.isNotBlank() } ?: return
            val floatMessage = RoomFloatMessage().also { floatMessage ->
                floatMessage.userHead = userHead
                floatMessage.nick = rewardData.nickname ?: ""
                floatMessage.content = (rewardData.coins ?: 0L).formatKM()
                floatMessage.gameId = rewardData.gameId ?: 0
                floatMessage.mType = 1
            }
            notifyListener { it.showFloatMessage(floatMessage) }

        }
    }

    /**
     * Width and height arrive as strings. A value that is not numeric becomes null instead of
     * failing, and the row is cached with type 10.
     */
    private fun handleNoticePictureMsg(msgStr: String?) {
        val pictureMsgBean = AppJsonTools.parseJson(
            SocketPictureMsgNotice::class.java, msgStr
        )
        pictureMsgBean?.let { socketPictureMsgNotice ->
            if (socketPictureMsgNotice.roomId == null || socketPictureMsgNotice.roomId != RoomDataManager.roomId) {
                LogUtils.log(
                    Log.WARN, TAG, "not_in_the_same_room: ${socketPictureMsgNotice.roomId},"
                            + " ${RoomDataManager.roomId}"
                )
                return
            }
            var roomId = socketPictureMsgNotice.roomId
            var user = socketPictureMsgNotice.user
            var pictureUrl = socketPictureMsgNotice.url
            var coderWidth = socketPictureMsgNotice.width?.toIntOrNull()
            var coderHeight = socketPictureMsgNotice.height?.toIntOrNull()
            var bubbleProxy = getBubbleProxy(
                R.drawable
                    .bg_msg_common, socketPictureMsgNotice.user?.bubbleId
            )
            val chatRoomMessageBean = RoomChatMessageModel(
                10, roomId = roomId,
                user = user, pictureUrl = pictureUrl,
                pictureWidth = coderWidth, pictureHeight = coderHeight, bubbleProxy = bubbleProxy
            )
            cacheMessage(chatRoomMessageBean)
        }
    }

    /**
     * For the current room, the activity is told to clear the chat and a type-5 row naming the
     * admin is queued. A missing nickname fills the template with an empty string.
     */
    private fun handleNoticeCleanChat(msgStr: String?) {
        val cleanChat = AppJsonTools.parseJson(
            SocketNoticeCleanChat::class.java, msgStr
        )
        cleanChat?.let { socketNoticeCleanChat ->
            if (socketNoticeCleanChat.roomId != RoomDataManager.roomId) {
                return
            }
            notifyListener { it.onChatCleared() }

            val adminNickname = StringUtils.getString(
                R.string.clear_chat_by_sb,
                socketNoticeCleanChat.data?.nickname ?: ""
            )
            cacheMessage(
                RoomChatMessageModel(
                    5,
                    textContent = adminNickname
                )
            )
        }
    }

    /**
     * Fills the success template with the sender and receiver nicknames, using empty strings when
     * they are missing. The row is queued as type 11 after RTL formatting.
     */
    private fun handleNoticeCpSuccess(msgStr: String?) {
        val cpSuccess = AppJsonTools.parseJson(
            SocketNoticeCpSuccessResp::class.java, msgStr
        )
        cpSuccess?.let { socketNoticeCpSuccessResp ->
            if (socketNoticeCpSuccessResp.roomId != RoomDataManager.roomId) {
                return
            }
            val senderNickname = socketNoticeCpSuccessResp.data?.sender?.nickname ?: ""
            val receiverNickname = socketNoticeCpSuccessResp.data?.receiver?.nickname ?: ""
            val adminNickname = StringUtils.getString(
                R.string.cp_success_chat,
                senderNickname, receiverNickname
            )
            cacheMessage(
                RoomChatMessageModel(
                    11,
                    textContent = adminNickname.formatRTLText()
                )
            )
        }
    }

    private fun handleNoticeCpDivorce(msgStr: String?) {
        val cpDivorce = AppJsonTools.parseJson(
            SocketNoticeCpDivorceResp::class.java, msgStr
        )
        cpDivorce?.let { socketNoticeCpDivorceResp ->
            if (socketNoticeCpDivorceResp.roomId != RoomDataManager.roomId) {
                return
            }
        }
    }

    /**
     * The bidi mark that keeps a mention in the reading direction of the app's language: RLM for
     * right-to-left, LRM otherwise.
     */
    private fun currentDirectionMarker(): String = if (isRight2Left()) "\u200F" else "\u200E"

    /**
     * A null listener at call time drops the event. On the main thread the function runs at once.
     * From any other thread it is posted and re-reads the listener when it runs, so an activity
     * detached before then is skipped.
     */
    fun notifyListener(function: (AudioRoomActivity) -> Unit) {
        val listener = chatRoomEventListener ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            function(listener)
            return
        }
        mainHandler.post { chatRoomEventListener?.let(function) }
    }

    fun stop() {
        // The flag is cleared first, so mic-state routes arriving during stop are rejected before
        // the pending ones are removed. Work already queued on the executor is not cancelled, and
        // it may still cache rows after the clear.
        micStateMessagesEnabled = false
        // Only runnables tagged with micStateMessageToken are removed. Other posts on mainHandler,
        // such as notifyListener calls, still run.
        mainHandler.removeCallbacksAndMessages(micStateMessageToken)
        schedulerJob?.cancel()
        schedulerJob = null
        messageCache.clear()
        mGiftMessageHandler.removeCallbacksAndMessages(null)
        mGiftRunnableMap.clear()
    }
}
