/*
 * Inflates an avatar layout into this frame, exposes its inner frame and image view, and reads
 * optional XML attributes for corner radius, elevation, max elevation and an image resource. When
 * attributes are present, the init block copies them into fields, recycles the array, then passes
 * each value through its setter; only setSrc changes the view, while the other setters just store
 * the value.
 */
package com.zallatix.live.common.widgets.cls.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.LayoutUserAvatarViewBinding

class AvatarFrameViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    @JvmField
    val cardView: FrameLayout
    @JvmField
    val ivAvatar: ImageView

    @JvmField
    var cardCornerRadius: Float = 0F
    @JvmField
    var cardElevation: Float = 0F
    @JvmField
    var cardMaxElevation: Float = 0F
    @JvmField
    var uSrc: Int = 0

    init {
        val view = LayoutUserAvatarViewBinding.inflate(LayoutInflater.from(context), this)
        cardView = view.flAvatarViewLayout
        ivAvatar = view.ivLayoutAvatar
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.avatar_layout)
            // getDimension returns pixels, so the fallback radius is 60 px rather than 60 dp; the
            // other attributes default to 0 when left out of the XML.
            cardCornerRadius = array.getDimension(
                R.styleable.avatar_layout_mCornerRadius,
                60F
            )
            cardElevation =
                array.getDimension(R.styleable.avatar_layout_mElevation, 0F)
            cardMaxElevation = array.getDimension(R.styleable.avatar_layout_mMxElevation, 0F)
            uSrc = array.getResourceId(R.styleable.avatar_layout_mSrc, 0)
            // Recycling before the setters run is fine because every value has already been copied
            // into a field.
            array.recycle()

            setCornerRadius(cardCornerRadius)
            setCardElevation(cardElevation)
            setCardMaxElevation(cardMaxElevation)
            setSrc(uSrc)
        }
    }

    fun setCardElevation(cardElevation: Float) {
        this.cardElevation = cardElevation
    }

    fun setCardMaxElevation(cardMaxElevation: Float) {
        this.cardMaxElevation = cardMaxElevation
    }

    fun setCornerRadius(cardCornerRadius: Float) {
        this.cardCornerRadius = cardCornerRadius
    }

    fun setSrc(uSrc: Int) {
        this.uSrc = uSrc
        // Resource id 0 means no image was given, so the layout's own image is left in place.
        if (uSrc == 0) return
        ivAvatar.setImageResource(uSrc)
    }
}
