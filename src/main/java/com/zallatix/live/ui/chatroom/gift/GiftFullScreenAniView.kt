/*
 * Hosts three gift animation layers inflated from one layout: an effect layout, a funny-animation
 * layout and a full-screen SVGA player for gifts shown to all users. drawGiftEffect and
 * drawGiftFunny either append a gift to mGiftReceiveInfoList while that list is non-empty, or post
 * it to uiHandler after a delay. The all-user queue is drained head-first: each finished SVGA play
 * calls allUserAnimEnd, which drops the played entry and decodes the next one. releaseAllAnim
 * clears both queues, the child views and any pending handler messages.
 */
package com.zallatix.live.ui.chatroom.gift

import android.content.Context
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.dto.GiftMenuItem
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

class GiftFullScreenAniView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), GiftEffectListener {
    private val svgaAllUser: SVGAImageView?
    var giftEffectView: GiftEffectLayout? = null
    var funnyAnimationView: GiftFunnyAnimationView? = null
    private val mAllUserGiftReceiveInfoList = ArrayList<GiftReceiveBean>()
    val mGiftReceiveInfoList = ArrayList<GiftReceiveBean>()
    private val uiHandler: GiftEffectLayout.EffectHandler
    init {
        // The shared parser gets the application context before any decodeFromURL call in
        // allUserAnimEnd.
        SVGAParser.mShareParser.init(context.applicationContext)
        // attachToRoot is true, so the findViewById calls below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_effect_animation, this, true)
        giftEffectView = findViewById(R.id.effect_layout)
        funnyAnimationView = findViewById(R.id.gl_funny)
        svgaAllUser = findViewById(R.id.sv_all)
        //添加监听事件handler
        giftEffectView?.giftEffectListener = this
        funnyAnimationView?.setGiftEffectListener(this)
        // Messages sent by drawGiftEffect and drawGiftFunny are delivered to this handler.
        uiHandler = GiftEffectLayout.EffectHandler(this)

        svgaAllUser?.callback = object : SVGACallback {
            override fun onPause() {
            }

            // Loops is set to 1, so each single play advances the all-user queue.
            override fun onFinished() {
                allUserAnimEnd()
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
    }

    fun allUserAnimEnd() {//全局动画结束 继续开始下一个动画
        svgaAllUser!!.visibility = View.GONE
        // Index 0 is the entry just played, so it is removed before the next head is read. With
        // three queued gifts, one finish leaves two and starts the new first one.
        if (mAllUserGiftReceiveInfoList.size > 0) { /*当svga有几次的播放播放多少次,然后播放完毕之后,删除 索引为0的数据*/
            mAllUserGiftReceiveInfoList.removeAt(0)
            if (mAllUserGiftReceiveInfoList.size > 0) {
                val giftMenuInfo: GiftMenuItem? = mAllUserGiftReceiveInfoList[0].giftInfo
                // The next gift plays; one without an effect is passed over.
                val url = giftMenuInfo?.vapUrl
                // A missing url, like a decode error below, recurses at once, so a run of gifts
                // without effects is skipped in one call chain, one stack level per gift.
                if (url.isNullOrEmpty()) allUserAnimEnd()
                else SVGAParser.mShareParser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        svgaAllUser.visibility = View.VISIBLE
                        svgaAllUser.loops = 1
                        svgaAllUser.setVideoItem(videoItem)
                        svgaAllUser.startAnimation()
                    }

                    override fun onError() = allUserAnimEnd()
                })
            }
        }
    }

    /**
     * 接收礼物效果
     * @param obj
     */
    public fun drawGiftEffect(obj: GiftReceiveBean) {
        if (mGiftReceiveInfoList != null) {
            // A non-empty list means an animation is playing, so the gift waits at the end of the
            // list.
            if (mGiftReceiveInfoList.size > 0) { //如果大于0 说明正在播放礼物动画,将礼物加入集合中
                for (i in mGiftReceiveInfoList.indices) {
                    val tempInfo = mGiftReceiveInfoList[i]
                }
                mGiftReceiveInfoList.add(obj)
                return
            } else {
                // With the list empty, the gift goes to the handler as what 1 after 200 ms and is
                // not added to the list here.
                val message = Message.obtain()
                message.what = 1
                message.obj = obj
                if (uiHandler != null) {
                    uiHandler.sendMessageDelayed(message, 200)
                }
            }
        }
    }

    /**
     * 接收礼物效果
     * @param obj
     */
    public fun drawGiftFunny(obj: GiftReceiveBean) {
        if (mGiftReceiveInfoList.size > 0) { //如果大于0 说明正在播放礼物动画,将礼物加入集合中
            for (i in mGiftReceiveInfoList.indices) {
                val tempInfo = mGiftReceiveInfoList[i]
            }
            mGiftReceiveInfoList.add(obj)
            return
        } else {
            val message = Message.obtain()
            // Funny animations use what 2, effects use what 1; the delay is the same 200 ms.
            message.what = 2
            message.obj = obj
            uiHandler.sendMessageDelayed(message, 200)
        }
    }

    /**
     * 释放所有动画
     */
    public fun releaseAllAnim() {
        mAllUserGiftReceiveInfoList.clear()
        svgaAllUser?.stopAnimation()
        mGiftReceiveInfoList.clear()
        giftEffectView?.release()
        funnyAnimationView?.apply {
            for (i in 0 until childCount) {
                getChildAt(i)?.clearAnimation()
            }
            removeAllViews()
        }
        // Drops delayed messages that are still pending, so no gift starts after release.
        uiHandler.removeCallbacksAndMessages(null)
    }

}
