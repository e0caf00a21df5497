package com.zallatix.live.ui.items

import com.zallatix.live.model.CarAnimationModel

/**
 * Previews a store item's animation over the store page, in the page's car animation layer.
 */
object VapStickerView {
    fun play(activity: StoreActivity, url: String, animationType: Int?) {
        activity.vb.carAniView.drawCarAnim(CarAnimationModel(animationType ?: 0, url))
    }
}
