/*
 * Loads decoration resources from the server and fills shared in-memory lookup maps: avatar
 * frames, with their animation URLs decrypted, go into both AvatarFrameManager and AppItemManager,
 * while entrance effects, chat bubbles and mic waves go into AppItemManager. A failed request
 * leaves every map as it was.
 */
package com.zallatix.live.ui

import com.zallatix.live.common.tools.DESTools
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameManager
import com.zallatix.live.dto.AppResourceResp
import com.zallatix.live.manager.AppItemManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import rxhttp.retry

suspend fun MainActivity.getAppItems() {
    val res = runCatching {
        RxHttp.get("/api/app/config/resources")
            .toAwaitResponse<AppResourceResp>()
            .retry()
            .await()
    }.getOrNull()

    if (res != null) {
        //处理头饰
        run {
            val avatarFrameMap = AvatarFrameManager.avatarFrameMap
            res.avatarFrameList?.let { avatarFrameList ->
                try {
                    // Clearing first drops frames the server no longer lists; an exception
                    // mid-loop leaves this map partly filled.
                    avatarFrameMap.clear()
                    for (avatarFrameBean in avatarFrameList) {
                        avatarFrameBean?.let {
                            // A null decrypt result becomes an empty string, whereas a null result
                            // for the SVGA URL below keeps its old value.
                            it.animationWebpUrl = DESTools.DESAndBase64Decrypt(
                                it.animationWebpUrl,
                                "DES_KEY_PLACEHOLDER"
                            ) ?: ""
                            DESTools.DESAndBase64Decrypt(
                                it.animationSVGAUrl,
                                "DES_KEY_PLACEHOLDER"
                            )?.let { svga ->
                                it.animationSVGAUrl = svga
                            }
                            avatarFrameMap[it.avatarFrameId] = it
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // These are the same objects mutated above, so AppItemManager also gets decrypted URLs,
        // but its map is never cleared first.
        res.avatarFrameList?.forEach {
            AppItemManager.avatarFrameMap[it.avatarFrameId] = it
        }
        res.entranceEffectList?.forEach {
            AppItemManager.entryFloatConfigMap[it.id] = it
        }
        res.chatBubbleList?.forEach {
            // Bubbles without an id are skipped.
            if (it.id != null) {
                AppItemManager.bubbleMap[it.id] = it
            }
        }
        res.micWaveList?.forEach {
            AppItemManager.waveConfigMap[it.vipLevel] = it.url
        }
    }
}
