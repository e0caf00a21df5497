/*
 * Shows a user's tags in a wrapping row: up to four level badges, up to six image tags and one
 * pairing tag. The layout binding is inflated into this FlowLayout during construction, which also
 * adds three extra badge views and inflates the image stubs. Callers should use bind for each
 * user; it clears the old state through resetView before filling the views again. setMiniSize
 * changes the spacing, the badge size and the image height together, and it triggers a new layout
 * pass.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView

import com.blankj.utilcode.util.LogUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.LayoutTagsViewBinding
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.dto.CPUser
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.common.ext.isRight2Left

class TagsView(val mContext: Context, attr: AttributeSet) : FlowLayout(mContext, attr) {

    /**
     * Read first in init, so the layout is inflated during construction and not on a later first
     * use.
     */
    private val vb by lazy { LayoutTagsViewBinding.inflate(LayoutInflater.from(context), this) }


    /**
     * Starts false, so the spacing set in init matches the full-size values in setMiniSize.
     */
    private var isMiniSize = false

    private val imgNum = 6

    private val personalTagViews = ArrayList<UserBadgeView>()

    private val viewTags = ArrayList<ImageView>()

    /**
     * Stubs stay in this list after inflation, but only viewTags is read after init.
     */
    private val viewStubs = ArrayList<ViewStub?>()

    private val imgInflatedIds: List<Int> = listOf(
        R.id.iv_img_tag1,
        R.id.iv_img_tag2,
        R.id.iv_img_tag3,
        R.id.iv_img_tag4,
        R.id.iv_img_tag5,
        R.id.iv_img_tag6
    )


    /**
     * 1 centres the rows horizontally. Any other value, or a missing attribute (0), keeps the
     * default gravity.
     */
    private val mGravity: Int

    init {
        val array = context.obtainStyledAttributes(attr, R.styleable.TagsView)
        mGravity = array.getInt(R.styleable.TagsView_gravity, 0)
        array.recycle()
        val right2Left = isRight2Left()
        val dip2px = 1f.dip2px()
        val dip2px1 = 2f.dip2px()
        this.apply {
            mRtl = right2Left
            mFlow = true
            mChildSpacing = dip2px
            mChildSpacingForLastRow = SPACING_ALIGN
            mRowSpacing = dip2px1
            mRowVerticalGravity = Gravity.CENTER_VERTICAL
        }.run {
            personalTagViews.add(vb.personalTagView)
            // Three badge views are added to the one from the layout, for four in total. Each is
            // inserted at child index 1, 2 or 3, so the badges sit next to each other.
            repeat(3) {
                val userBadgeView = UserBadgeView(mContext).apply {
                    visibility = View.GONE
                }
                addView(userBadgeView, personalTagViews.size)
                personalTagViews.add(userBadgeView)
            }


            viewStubs.add(vb.stubViewTag1)
            viewStubs.add(vb.stubViewTag2)
            viewStubs.add(vb.stubViewTag3)
            viewStubs.add(vb.stubViewTag4)
            viewStubs.add(vb.stubViewTag5)
            viewStubs.add(vb.stubViewTag6)

            // Equals 6, because both counts are 6. The smaller count caps the loop if either one
            // changes.
            val size = minOf(imgNum, viewStubs.size)
            if (size > 0) {
                for (i in 0 until size) {
                    val imageView = try {
                        val viewStub = viewStubs[i]
                        val id = imgInflatedIds[i]
                        if (viewStub != null && id != 0) {
                            viewStub!!.inflate()
                            findViewById<ImageView>(id).apply {
                                visibility = View.GONE
                            }
                        } else null
                    } catch (e: Exception) {
                        // A stub that fails to inflate is logged and left out, so viewTags can
                        // hold fewer than six images.
                        null.also { LogUtils.eTag("toInflateImageView", e) }
                    }
                    if (imageView != null) {
                        viewTags.add(imageView)
                    }
                }
            }


        }

        if (mGravity == 1) {
            gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    fun bind(badgeData: UserBadgeData, imgTags: List<String>? = null, cpUser: CPUser? = null) {
        resetView()
        bindPersonalTags(badgeData)
        if (!imgTags.isNullOrEmpty()) {
            // Tags beyond the number of inflated images are dropped.
            val size = minOf(imgTags.size, viewTags.size)
            for (index in 0 until size) {
                try {
                    viewTags[index].apply {
                        ImageTools.loadImage(mContext, this, imgTags[index], null)
                        visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    // Stops at the first failure. Images already loaded stay visible and later
                    // tags are skipped.
                    break
                }
            }
        }

        if (cpUser == null) {
            vb.cpTagView.hide()
        } else {
            vb.cpTagView.bind(cpUser.level, cpUser.nickname)
            vb.cpTagView.show()
        }

    }

    /**
     * Badges fill the views in the order VIP, wealth, charm, game. Example: vip 0, wealth 5, charm
     * null, game 2 gives [wealth 5, game 2], so views 0 and 1 show and views 2 and 3 hide. VIP
     * needs a level above 0, but any non-null level shows the other three kinds.
     */
    fun bindPersonalTags(data: UserBadgeData) {
        val badges = ArrayList<UserBadgeData>()
        data.vipLevel?.takeIf { it > 0 }?.let {
            badges.add(UserBadgeData(vipLevel = it))
        }
        data.wealthLevel?.let {
            badges.add(UserBadgeData(wealthLevel = it))
        }
        data.charmLevel?.let {
            badges.add(UserBadgeData(charmLevel = it))
        }
        data.gameLevel?.let {
            badges.add(UserBadgeData(gameLevel = it))
        }

        personalTagViews.forEachIndexed { index, badgeView ->
            badges.getOrNull(index)?.run {
                badgeView.setMiniSize(isMiniSize)
                badgeView.bind(this)
                badgeView.visibility = View.VISIBLE
            } ?: run {
                badgeView.hide()
            }

        }
    }


    /**
     * Clears each image drawable, so a reused view never shows the previous user's tags while new
     * ones load.
     */
    fun resetView() {

        personalTagViews.forEach { badgeView ->
            badgeView.hide()
        }

        viewTags.forEach {
            it.setImageDrawable(null)
            it.visibility = View.GONE
        }

        vb.cpTagView.hide()

    }

    fun setMiniSize(isMiniSize: Boolean) {
        // Returns early when the value is unchanged, which skips the relayout.
        if (this.isMiniSize == isMiniSize) return
        this.isMiniSize = isMiniSize


        val right2Left = isRight2Left()
        // Mini spacing between items is 0dp instead of 1dp, and row spacing is 1dp instead of 2dp.
        val dip2px = (if (this.isMiniSize) 0f else 1f).dip2px()
        val dip2px1 = (if (this.isMiniSize) 1f else 2f).dip2px()
        this.apply {
            mRtl = right2Left
            mFlow = true
            mChildSpacing = dip2px
            mChildSpacingForLastRow = SPACING_ALIGN
            mRowSpacing = dip2px1
            mRowVerticalGravity = Gravity.CENTER_VERTICAL
        }

        personalTagViews.forEach {
            it.setMiniSize(isMiniSize)
        }

        // Image tags become sw_14dp tall in mini size and sw_18dp otherwise. Only the height is
        // set here.
        val dp =
            context.resources.getDimension(if (this.isMiniSize) R.dimen.sw_14dp else R.dimen.sw_18dp).toInt()
        viewTags.forEach {
            it.layoutParams = it.layoutParams.apply {
                height = dp
            }
        }

        // Needed because the spacing fields and layout params changed without the view asking for
        // a new measure.
        this.requestLayout()
    }


}
