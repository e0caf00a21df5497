/*
 * Plays one full-screen gift animation at a time, as an MP4 through AnimView or as SVGA through
 * SVGAImageView, and turns the end of each play into a queue step. startGiftEffect picks the
 * player from the gift info, and both players' end callbacks go to animEndNotice. animEndNotice
 * stops vibration and posts message 0 after 200 ms to an EffectHandler with classId 0, which takes
 * the next GiftReceiveBean from the listening GiftFullScreenAniView and starts it. EffectHandler
 * is also used by the IM and app websocket managers (classId 1 and 2), for vibration (3) and by
 * GiftFullScreenAniView (4), so what a message does depends on the classId given to its
 * constructor. The handlers are created in initView and emptied in release when the view leaves
 * the window.
 */
package com.zallatix.live.ui.chatroom.gift

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.common.tools.WestArabTools
import com.zallatix.live.common.vap.VapDownload
import com.zallatix.live.dto.BaseIMResp
import com.zallatix.live.dto.BaseSocketResp
import com.zallatix.live.net.im.IMSocketClient
import com.zallatix.live.net.im.IMWebsocketManager
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.net.socket.AppWebsocketMsgMn
import com.zallatix.live.net.socket.WebSocketErrorBean
import com.zallatix.live.net.socket.WebsocketManager
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import java.lang.ref.WeakReference
import java.net.URL
import com.zallatix.live.common.ext.getLangFromJson

/** The Vibrator, fetched once for the gift effects. */
private var giftVibrator: Vibrator? = null

/**
 * A layout-inflated FrameLayout; each constructor runs initView, so the players, parser and both
 * handlers exist as soon as the view is built.
 */
class GiftEffectLayout : FrameLayout {
    val TAG = GiftEffectLayout::class.java.name
    var svgaGift: SVGAImageView? = null
    var animViewGift: AnimView? = null
    var parser: SVGAParser? = null
    /**
     * Set true by startGiftEffect and set back to false only when the classId 0 handler handles
     * message 0 with a listener attached; GiftFullScreenAniView reads it on its giftEffectView to
     * decide whether a new gift may start at once.
     */
    var isAnim: Boolean = false

    val mGiftVibrateList = ArrayList<Any>()

    /**
     * Handler classId 0 casts this listener to GiftFullScreenAniView, so only that type may be
     * assigned here; onDetachedFromWindow sets it to null, which stops the queue from advancing.
     */
    var giftEffectListener: GiftEffectListener? = null

    /**
     * Handler with classId 0, which gets the delayed end-of-play message 0 from animEndNotice.
     */
    var mEffectHandler: EffectHandler? = null
    /**
     * Handler with classId 3, which takes VibrateBean messages; animEndNotice and release drop any
     * vibrations still pending on it.
     */
    var mVibrateHandler: EffectHandler? = null

    /**
     * A single Handler type whose handleMessage branches on classId: 0 is this layout's play
     * queue, 1 is IMWebsocketManager, 2 is WebsocketManager, 3 is vibration, and any other value
     * is GiftFullScreenAniView. The target is held through a WeakReference, so a pending message
     * does not keep a view or manager alive, and a cleared reference makes most branches do
     * nothing.
     */
    class EffectHandler : Handler {
        val classId: Int
        var giftEffectViewLayoutWeakReference: WeakReference<Any>? = null

        /**
         * Sets no target, and branches 1 and 2 dereference giftEffectViewLayoutWeakReference with
         * !!, so the caller must assign it before any message arrives.
         */
        constructor(looper: Looper, classId: Int) : super(looper) {
            this.classId = classId
        }

        /**
         * The no-argument Handler super constructor binds to the Looper of the calling thread, so
         * build this on the thread that owns the view.
         */
        constructor(layout: GiftEffectLayout, id: Int) : super() {
            classId = id
            giftEffectViewLayoutWeakReference = WeakReference(layout)
        }

        /**
         * classId 4 matches no explicit branch and falls to the else branch.
         */
        constructor(view: GiftFullScreenAniView) : super() {
            classId = 4
            giftEffectViewLayoutWeakReference = WeakReference(view)
        }

        override fun handleMessage(msg: Message) {
            when (classId) {
                0 -> {
                    super.handleMessage(msg)
                    // 接收到消息后处理
                    val giftEffectViewLayout = giftEffectViewLayoutWeakReference?.get() as GiftEffectLayout?
                    if (giftEffectViewLayout != null) {
                        when (msg.what) {
                            // Message 0 means the previous animation has ended, so the head of the
                            // listener's queue is played next.
                            0 -> giftEffectViewLayout.run {
                                if (giftEffectListener != null) {
                                    isAnim = false
                                }
                                if (giftEffectListener != null) {
                                    (giftEffectListener as GiftFullScreenAniView).let { view ->
                                        if (view.mGiftReceiveInfoList != null && view.mGiftReceiveInfoList!!.size > 0) {
                                            // The head bean's playCount drops by one for each
                                            // play, and the bean leaves the queue when it reaches
                                            // 0. Example: a bean added with playCount 3 through
                                            // message 1 goes to 2 and plays; at the first end it
                                            // goes to 1 and plays; at the second end it goes to 0,
                                            // is removed and plays a third time; the third end
                                            // moves to the next bean.
                                            val giftReceiveBean =
                                                view.mGiftReceiveInfoList!![0]
                                            giftReceiveBean.playCount = giftReceiveBean.playCount - 1 //需要播放的次数

                                            if (giftReceiveBean.playCount <= 0) {
                                                //全部播放完成，从播放列表删除
                                                if (view.mGiftReceiveInfoList != null &&
                                                    view.mGiftReceiveInfoList!!.isNotEmpty()
                                                ) {
                                                    // Removing it before starting is fine because
                                                    // giftReceiveBean still holds the reference, so this
                                                    // last play still happens.
                                                    view.mGiftReceiveInfoList!!.removeAt(0)
                                                }
                                            }
                                            // Funny gifts play through the trajectory animation
                                            // view and all other gifts through the full-screen
                                            // effect view.
                                            if (giftReceiveBean.giftInfo?.isFunnyGift == true) {
                                                view.funnyAnimationView?.startGiftFunnyLocusAnim(
                                                    giftReceiveBean
                                                )
                                            } else {
                                                view.giftEffectView?.startGiftEffect(
                                                    giftReceiveBean
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }

                // IM socket events: message 1005 is an incoming text frame, 1003 a failed connect,
                // 1002 a closed socket and 1001 a send timeout.
                1 -> { // IMWebsocketManager
                    val manager = giftEffectViewLayoutWeakReference!!.get() as IMWebsocketManager?
                    manager?.let {
                        // When the manager is destroyed, its queued messages are dropped, but the
                        // message being handled now is still processed below.
                        if (it.isDestroy) {
                            it.webSocketManagerHandler?.removeCallbacksAndMessages(null)
                        }
                    }
                    when (msg.what) {
                        1005 -> manager?.let {
                            val mMsgListener = it.mMsgListener
                            if (mMsgListener != null) {
                                val message = msg.obj as String
                                // Frames from a socket manager that is not IMSocketClient's
                                // current one are ignored, so a replaced connection cannot answer
                                // callbacks of the new one.
                                if (IMSocketClient.mSocketManager !== mMsgListener.block) {
                                    return
                                }
                                try {
                                    val response = AppJsonTools.parseJson(BaseIMResp::class.java, message)
                                        ?: return  // 解析异常
                                    // A req_id marks a reply to a request. The callback is removed
                                    // from the map so it fires only once, and a missing rst is
                                    // reported as 9999.
                                    if (response.req_id != null) {
                                        val callback =
                                            IMSocketClient.callbackMap.remove(response.req_id) as IMSocketClient.SocketSendCallback?
                                        if (callback != null) {
                                            if (response.rst == null || response.rst != 200) {
                                                callback.onError(
                                                    response.rst ?: 9999,
                                                    response.err_msg
                                                )
                                                return
                                            }
                                            callback.onSuccess(message)
                                        }
                                    } else {
                                        // Without a req_id the frame is a server push and goes to
                                        // the push handler.
                                        IMSocketClient.handlePushMessage(response)
                                    }
                                } catch (e: Exception) {
                                    LogUtils.eTag("IMSocketClient", e.message)
                                }
                            }
                        }
                        // A failed connect marks the manager CLOSED and, if a connect listener
                        // exists, asks IMSocketClient to reconnect with 2500.
                        1003 -> manager?.let {
                            it.status = IMWebsocketManager.StatusEnum.CLOSED
                            if (it.mConnectListener != null) {
                                val exception = msg.obj as Exception
                                val message: String = exception.message.toString()
                                IMSocketClient.connectSocket(2500)
                            }
                        }
                        // On close, every callback still waiting is failed and the map is emptied.
                        // Reconnection is asked for only when errorBean.remote is set.
                        1002 -> manager?.let {
                            manager.status = IMWebsocketManager.StatusEnum.CLOSED
                            val mMsgListener = manager.mMsgListener
                            if (mMsgListener != null) {
                                val errorBean = msg.obj as WebSocketErrorBean
                                if (IMSocketClient.mSocketManager !== mMsgListener.block) {
                                    return
                                }

                                // Fail every pending callback
                                val callbackMap = IMSocketClient.callbackMap
                                if (!callbackMap.isEmpty()) {
                                    val callbacks: Collection<IMSocketClient.SocketSendCallback> = callbackMap.values
                                    for (callback in callbacks) {
                                        callback.onError(-1, "Websocket timeout, try to connect")
                                    }
                                    callbackMap.clear() //清空
                                    // Resetting the id counter together with clearing the map
                                    // means new requests start numbering again with no old entries
                                    // left to collide.
                                    IMSocketClient.SocketSendCallback.cacheCallbackId = 0
                                }
                                if (errorBean.remote) {
                                    IMSocketClient.connectSocket(2500)
                                }
                            }
                        }
                        // msg.obj holds the id of the request that timed out; its callback, if
                        // still waiting, is removed and failed with "timeout".
                        1001 -> manager?.let {
                            val mMsgListener = it.mMsgListener
                            if (mMsgListener != null) {
                                val callbackId = msg.obj as Int
                                if (IMSocketClient.mSocketManager !== mMsgListener.block) {
                                    return
                                }
                                val callback = IMSocketClient.callbackMap.remove(callbackId) as IMSocketClient.SocketSendCallback?
                                callback?.onError(-1, "timeout")
                            }
                        }
                    }
                }

                // Same message codes as branch 1 but for AppWebsocketClient, and without the check
                // that the manager is the current one.
                2 -> { // websocketManager
                    val manager = giftEffectViewLayoutWeakReference!!.get() as WebsocketManager?
                    manager?.let {
                        if (it.isDestroy) {
                            it.webSocketManagerHandler?.removeCallbacksAndMessages(null)
                        }
                    }
                    when (msg.what) {
                        1001 -> manager?.let {
                            if (it.mMsgListener != null) {
                                val callbackId = msg.obj as Int
                                val callback = AppWebsocketClient.callbackMap.remove(callbackId) as AppWebsocketClient.SocketSendCallback?
                                callback?.onError(-1, "timeout")
                            }
                        }

                        1002 -> manager?.let {
                            manager.status = WebsocketManager.StatusEnum.CLOSED
                            if (it.mMsgListener != null) {
                                val errorBean = msg.obj as WebSocketErrorBean

                                // Fail every pending callback
                                val callbackMap = AppWebsocketClient.callbackMap
                                if (!callbackMap.isEmpty()) {
                                    val callbacks: Collection<AppWebsocketClient.SocketSendCallback> = callbackMap.values
                                    for (callback in callbacks) {
                                        callback.onError(-1, "Websocket timeout, try to connect")
                                    }
                                    callbackMap.clear() //清空
                                    AppWebsocketClient.SocketSendCallback.cacheCallbackId = 0
                                }
                                if (errorBean.remote) {
                                    AppWebsocketClient.connectSocket(2500)
                                }
                            }
                        }

                        1003 -> manager?.let {
                            manager.status = WebsocketManager.StatusEnum.CLOSED
                            if (it.mConnectListener != null) {
                                val exception = msg.obj as Exception
                                val message: String = exception.message.toString()
                                AppWebsocketClient.connectSocket(2500)
                            }
                        }

                        1005 -> manager?.let {
                            if (it.mMsgListener != null) {
                                var message = msg.obj as String
                                try {
                                    var response =
                                        AppJsonTools.parseJson(BaseSocketResp::class.java, message)
                                    // A frame that does not parse is replaced by
                                    // AppWebsocketClient.defaultResp, so the code below still runs
                                    // on a response object.
                                    if (response == null) {
                                        // 以防解析异常
                                        response = AppWebsocketClient.defaultResp
                                    }
                                    // A non-null resp marks a reply, matched to its callback by
                                    // response.id; the callback is removed so it fires only once.
                                    if (response!!.resp != null) {
                                        val callback =
                                            AppWebsocketClient.callbackMap.remove(response.id) as AppWebsocketClient.SocketSendCallback?
                                        if (callback != null) {
                                            // On a non-zero errorCode the callback gets the raw
                                            // frame text, unless i18nMsg is set. In that case it
                                            // gets the text getLangFromJson returns, with "{date}"
                                            // replaced by the formatted resp.date when both are
                                            // present.
                                            if (response.resp!!.errorCode != 0) {
                                                //自定义处理错误
                                                response.path
                                                response.resp!!.errorMsg
                                                if (response.resp!!.i18nMsg != null) {
                                                    message = response.resp!!.i18nMsg!!.getLangFromJson()
                                                    if (message.contains("{date}")
                                                        && response.resp!!.date != null
                                                    ) {
                                                        message = message.replace(
                                                            "{date}",
                                                            WestArabTools.millis2String(response.resp!!.date!!.toLong())
                                                        )
                                                    }
                                                }
                                                callback.onError(response.resp!!.errorCode, message)
                                                // After errorCode 10301 has been reported, the
                                                // client is also told to enter the room again.
                                                if (response.resp!!.errorCode == 10301) {
                                                    AppWebsocketClient.enterRoomAgain({ _, _ ->
                                                    })
                                                }
                                                return@let
                                            }

                                            // A successful reply passes only resp.data as JSON
                                            // when it exists, otherwise the whole resp as JSON.
                                            if (response.resp!!.data != null) {
                                                callback.onSuccess(
                                                    AppJsonTools.toJsonString(
                                                        response.resp!!.data
                                                    )
                                                )
                                                return@let
                                            }
                                            callback.onSuccess(AppJsonTools.toJsonString(response.resp))
                                            return@let
                                        }

                                        // No pending callback: dispatch as a pushed message
                                        AppWebsocketMsgMn.postMessage(
                                            response.resp!!.errorCode,
                                            response.path ?: "",
                                            AppJsonTools.toJsonString(response.resp)
                                        )
                                        // Reached when no callback waits for this id; the reply
                                        // was just posted as a message with its errorCode and
                                        // path.
                                        return@let
                                    }

                                    // A frame without resp is a push: its pushData is posted under
                                    // its path with code 0, and a null or empty path drops it.
                                    if (response.path != null && response.path!!.isNotEmpty()) {
                                        AppWebsocketMsgMn.postMessage(
                                            0,
                                            response.path!!,
                                            AppJsonTools.toJsonString(response.pushData)
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    e.message
                                }
                            }
                        }
                    }
                }
                // Vibration request: msg.obj must be a VibrateBean, and its vibrateDuration is
                // passed to Vibrator.vibrate(long), which takes milliseconds.
                3 -> {
                    super.handleMessage(msg)
                    // 接收到消息后处理
                    val giftEffectViewLayout = giftEffectViewLayoutWeakReference?.get() as GiftEffectLayout?
                    if (giftEffectViewLayout != null) {
                        var bean = msg.obj as VibrateBean
                        var time = bean.vibrateDuration
                        // The Vibrator is fetched once and cached in giftVibrator.
                        if (giftVibrator == null) {
                            giftVibrator = Utils.getApp()
                                .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                        }
                        giftVibrator?.vibrate(time.toLong())
                    }
                }
                else -> {
                    // GiftFullScreenAniView branch: msg.obj must be a GiftReceiveBean, and nothing
                    // happens once the view's Activity is destroyed.
                    super.handleMessage(msg)
                    // 接收到消息后处理
                    val giftEffectViewLayout = giftEffectViewLayoutWeakReference!!.get() as GiftFullScreenAniView?
                    if (giftEffectViewLayout != null) {
                        val activity = giftEffectViewLayout.context as Activity?
                        if (activity != null && !activity.isDestroyed) {
                            val bean = msg.obj as GiftReceiveBean
                            when (msg.what) {
                                // Message 1 queues a full-effect gift. It starts at once only when
                                // neither the trajectory view nor the effect view is busy;
                                // otherwise the message 0 step plays it later.
                                1 -> giftEffectViewLayout.run {       //1 需要播放动画
                                    mGiftReceiveInfoList?.add(bean)
                                    if (!funnyAnimationView!!.isAnim && !giftEffectView!!.isAnim) { //当前没有在播放动画
                                        // This play counts against playCount. The bean may not be
                                        // at the head of the queue, so it is removed by identity,
                                        // not by index.
                                        bean.playCount = bean.playCount - 1 //需要播放的次数

                                        if (bean.playCount <= 0) {
                                            //全部播放完成，从播放列表删除
                                            if (mGiftReceiveInfoList != null && mGiftReceiveInfoList!!.isNotEmpty()) {
                                                mGiftReceiveInfoList?.remove(bean)
                                            }
                                        }
                                        giftEffectView?.startGiftEffect(bean)
                                    }
                                }

                                // Message 2 queues a gift that only needs the trajectory
                                // animation, with the same busy check and playCount rule as
                                // message 1.
                                2 -> giftEffectViewLayout.run {       //2 只需要显示轨迹
                                    mGiftReceiveInfoList!!.add(bean)
                                    if (!funnyAnimationView!!.isAnim && !giftEffectView!!.isAnim) { //当前没有在播放动画
                                        bean.playCount = bean.playCount - 1 //需要播放的次数

                                        if (bean.playCount <= 0) {
                                            //全部播放完成，从播放列表删除
                                            if (mGiftReceiveInfoList != null && mGiftReceiveInfoList!!.isNotEmpty()) {
                                                mGiftReceiveInfoList!!.remove(bean)
                                            }
                                        }
                                        funnyAnimationView!!.startGiftFunnyLocusAnim(bean)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Sets up the shared SVGA parser with the application context, inflates the players and
     * creates the two handlers. Both players report their end through animEndNotice, so the queue
     * advances whichever player ran.
     */
    fun initView() {
        val shareParser = SVGAParser.shareParser()
        shareParser.init(context.applicationContext)
        parser = shareParser
        LayoutInflater.from(getContext()).inflate(R.layout.layout_room_gift_effect, this, true)
        mEffectHandler = EffectHandler(this, 0)
        mVibrateHandler = EffectHandler(this, 3)

        svgaGift = findViewById(R.id.svgaEffectGift)
        animViewGift = findViewById(R.id.vapEffectGift)
        animViewGift?.apply {
            // Turns off AnimView's automatic text colour fill and fits the video centred inside
            // the view.
            this.enableAutoTxtColorFill(false)
            setScaleType(AnimView.ScaleType.FIT_CENTER)
        }

        svgaGift?.callback = object : SVGACallback {
            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(p0: Int, p1: Double) {
            }

            // Steps the queue first, then hides the SVGA view so it does not stay on its last
            // frame.
            override fun onFinished() {
                animEndNotice()
                svgaGift?.visibility = View.GONE
            }
        }

        // One loop only, so onFinished comes after a single pass and the next gift is not held up
        // by repeats.
        svgaGift?.loops = 1

        //点亮礼物动画回调监听
        animViewGift?.setAnimListener(object : IAnimListener {
            // A failed MP4 play still steps the queue, so one bad file does not stall every gift
            // after it.
            override fun onFailed(errorType: Int, errorMsg: String?) {
                animEndNotice()
            }

            // Returning true accepts the config the video supplies.
            override fun onVideoConfigReady(config: AnimConfig): Boolean {
                return true
            }

            override fun onVideoStart() {
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
            }

            // Clears mGiftVibrateList before stepping the queue, so no entries from this video
            // remain when the next one starts.
            override fun onVideoComplete() {
                mGiftVibrateList.clear()
                animEndNotice()
            }

            override fun onVideoDestroy() {
            }
        })
    }

    /**
     * Stops any vibration still running, drops queued vibrations and posts message 0 after 200 ms.
     * The hasMessages check means several end signals within that window, such as a failure
     * followed by a complete, advance the queue only once.
     */
    fun animEndNotice() {
        if (giftVibrator == null) {
            giftVibrator = Utils.getApp()
                .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }
        giftVibrator?.cancel() //防止抖动还在继续
        mVibrateHandler?.removeCallbacksAndMessages(null)
        if (mEffectHandler != null && !mEffectHandler!!.hasMessages(0)) {
            mEffectHandler?.sendEmptyMessageDelayed(0, 200)
        }
    }

    /**
     * Stops the players and empties both handlers before detaching, then drops the listener so no
     * later step reaches GiftFullScreenAniView.
     */
    override fun onDetachedFromWindow() {
        release()
        if (giftEffectListener != null) {
            giftEffectListener = null
        }
        super.onDetachedFromWindow()
    }

    /**
     * Clearing both handlers here also cancels a pending message 0, so nothing from this view
     * steps the queue after release.
     */
    fun release() {
        svgaGift?.clear()
        //停止播放VAPX动画
        animViewGift?.stopPlay()
        mEffectHandler?.removeCallbacksAndMessages(null)
        mVibrateHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Marks the layout busy, then chooses a player. A vap animation is played only when hasVap is
     * 1 and vapUrl is not empty, and a level entry from GiftManager replaces the URL with its
     * vggUrl, or with an empty string when that is null. Every path that cannot start a player
     * calls animEndNotice, so isAnim is reset and the queue keeps moving.
     */
    fun startGiftEffect(giftReceiveBean: GiftReceiveBean) {
        Log.getStackTraceString(Throwable())
        isAnim = true
        val giftInfo = giftReceiveBean.giftInfo
        if (giftInfo != null) {
            val hasVggAnim = giftInfo.hasVap
            var giftAnimUrl = giftInfo.vapUrl
            LogUtils.dTag(
                TAG,
                "gift_has_vgg_anim $hasVggAnim,url $giftAnimUrl" + "\n" + Log.getStackTraceString(
                    Throwable()
                )
            )
            if (1 == hasVggAnim && !TextUtils.isEmpty(giftAnimUrl)) {//此特权有点亮动画，且加载地址不空
                val giftAnimationType = GiftManager.getCustomGiftLevelListByLevel(giftInfo)//取礼物等级状态
                if (giftAnimationType != null) {
                    giftAnimUrl = giftAnimationType.vggUrl ?: ""
                }
                val giftAnimType = giftInfo.effectType

                "gift_full_anim_type $giftAnimType"

                // MP4 gifts go through VapDownload's shared parser with a GiftVapDownloadCallback,
                // which is handed this layout, the gift info and the bean.
                if (giftInfo.isMp4Animation) {
                    animViewGift?.visibility = View.VISIBLE
                    // Any exception here, such as an empty or malformed URL or a null
                    // mShareParser, ends the effect at once through animEndNotice.
                    try {
                        val urlString = giftAnimUrl
                        "load_vgg_full_gift $urlString"
                        val downloadCallback = GiftVapDownloadCallback(this, giftInfo, giftReceiveBean)
                        VapDownload.mShareParser!!.decodeFromURL(
                            URL(urlString),
                            downloadCallback
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        animEndNotice()
                    }
                } else {
                    // Non-MP4 gifts are decoded as SVGA by the shared parser, and the
                    // GiftSvgaParseCompletion callback receives this layout; a bad URL ends the
                    // effect at once.
                    try {
                        "git_load_svga_info $giftAnimUrl"
                        parser?.decodeFromURL(
                            URL(giftAnimUrl),
                            GiftSvgaParseCompletion(this)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        animEndNotice()
                    }
                }
            } else {
                // No animation to play for this gift, so the queue is stepped straight away.
                animEndNotice()
            }
        } else {
            // A bean without giftInfo cannot be played and is ended at once.
            animEndNotice()
        }
    }
}
