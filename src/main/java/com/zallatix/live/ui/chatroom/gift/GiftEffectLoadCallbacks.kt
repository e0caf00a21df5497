package com.zallatix.live.ui.chatroom.gift

import android.view.View
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zallatix.live.common.vap.VapDownload
import com.zallatix.live.dto.GiftMenuItem
import java.io.File

/** The decoded SVGA gift plays in the layout's SVGA view; a failed decode ends the effect. */
class GiftSvgaParseCompletion(private val layout: GiftEffectLayout) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        layout.svgaGift?.apply {
            visibility = View.VISIBLE
            setVideoItem(videoItem)
            startAnimation()
        } ?: layout.animEndNotice()
    }

    override fun onError() {
        layout.animEndNotice()
    }
}

/** The downloaded mp4 gift plays in the layout's VAP view; a failed download ends the effect. */
class GiftVapDownloadCallback(
    private val layout: GiftEffectLayout,
    val giftInfo: GiftMenuItem,
    val giftReceiveBean: GiftReceiveBean
) : VapDownload.DownloadCallback {
    override fun onComplete(file: File) {
        layout.animViewGift?.startPlay(file) ?: layout.animEndNotice()
    }

    override fun onError(e: Exception?) {
        layout.animViewGift?.visibility = View.GONE
        layout.animEndNotice()
    }
}
