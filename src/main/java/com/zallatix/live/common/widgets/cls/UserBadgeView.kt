/*
 * A horizontal row that shows a VIP tag image followed by three level badges (wealth, charm,
 * game). Each badge is a FrameLayout that stacks a stretched background image under a stroked
 * number. The constructor builds every view once, hides the VIP tag and applies the current size
 * mode. bind() then picks images and text from UserBadgeData, shows or hides each piece, and calls
 * applySizeMode() again so each badge container can widen to fit its new number. setMiniSize()
 * switches between two sets of dimensions; isMiniSize is read by both applySizeMode and
 * updateBadgeLayout.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.ext.viewFitLanguage
import kotlin.math.ceil
import com.zallatix.live.common.ext.isRight2Left
import kotlin.math.max

/**
 * 用户等级装饰组件
 * 包含：
 * 1. VIP 标签
 * 2. 财富等级 (LV + 带描边的数字)
 * 3. 魅力等级 (LV + 带描边的数字)
 * 4. 游戏等级 (LV + 带描边的数字)
 */
class UserBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read by applySizeMode and updateBadgeLayout. Assigning it directly resizes nothing until
     * applySizeMode runs, whereas setMiniSize changes it and re-applies in one call.
     */
    @JvmField
    var isMiniSize = false


    /**
     * Stays GONE until bind receives a vipLevel above 0.
     */
    @JvmField
    val vipImageView: ImageView
    /**
     * Each container/image/text trio below comes from one buildBadgeBlock Triple; bind sets the
     * container to GONE when its level is null.
     */
    @JvmField
    val wealthBadgeContainer: FrameLayout
    @JvmField
    val wealthBadgeImageView: ImageView
    @JvmField
    val wealthLevelTextView: MiniStrokeTextView
    @JvmField
    val charmBadgeContainer: FrameLayout
    @JvmField
    val charmBadgeImageView: ImageView
    @JvmField
    val charmLevelTextView: MiniStrokeTextView
    @JvmField
    val gameBadgeContainer: FrameLayout
    @JvmField
    val gameBadgeImageView: ImageView
    @JvmField
    val gameLevelTextView: MiniStrokeTextView

    init {
        // 1. 基础布局设置：水平线性布局，布局方向跟随系统语言
        orientation = HORIZONTAL

        // With the locale direction, the LinearLayout lays children out right to left in RTL
        // languages, so the VIP tag ends up on the right there.
        layoutDirection = View.LAYOUT_DIRECTION_LOCALE


        // 2. 不裁剪子视图和内边距区域
        clipToPadding = false
        // Together with clipToPadding, this lets children draw outside their own bounds instead of
        // being cut at the container edge.
        clipChildren = false
        setPaddingRelative(0, 0, 0, 0)

        // 3. VIP 标签视图
        vipImageView = ImageView(context).apply {
            // This 50x22 size is only initial; applySizeMode at the end of init replaces it with
            // the mode-dependent size.
            layoutParams = LayoutParams(
                resources.getDimension(R.dimen.sw_50dp).toInt(),
                resources.getDimension(R.dimen.sw_22dp).toInt()
            ).apply {
                marginEnd = resources.getDimension(R.dimen.sw_2dp).toInt() // 与下一个组件的间距
            }
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            visibility = View.GONE // 默认隐藏，由 bind 函数控制显示
        }
        addView(vipImageView)

        // 4. 三个等级组件（财富、魅力、游戏）的构建
        // 抽取公共构建函数以减少重复代码
        val wealthViews = buildBadgeBlock(hasEndMargin = true)
        addView(wealthViews.first)
        wealthBadgeContainer = wealthViews.first
        wealthBadgeImageView = wealthViews.second
        wealthLevelTextView = wealthViews.third

        val charmViews = buildBadgeBlock(hasEndMargin = true)
        addView(charmViews.first)
        charmBadgeContainer = charmViews.first
        charmBadgeImageView = charmViews.second
        charmLevelTextView = charmViews.third

        // The game badge is last in the row, so it gets no end margin.
        val gameViews = buildBadgeBlock(hasEndMargin = false)
        addView(gameViews.first)
        gameBadgeContainer = gameViews.first
        gameBadgeImageView = gameViews.second
        gameLevelTextView = gameViews.third

        wealthBadgeImageView.viewFitLanguage()
        charmBadgeImageView.viewFitLanguage()
        gameBadgeImageView.viewFitLanguage()

        // 5. 应用默认尺寸（使用当前状态，而非覆盖）
        applySizeMode()
    }

    /**
     * 设置尺寸模式：true 为小尺寸，false 为大尺寸
     */
    fun setMiniSize(isMini: Boolean) {
        // The early return skips a layout pass when nothing changes. Because isMiniSize starts
        // false, calling setMiniSize(false) right after construction does nothing, since init has
        // already applied that mode.
        if (isMiniSize == isMini) return
        isMiniSize = isMini
        applySizeMode()
    }

    fun applySizeMode() {
        // 定义不同尺寸的参数
        val vipHeight =
            if (isMiniSize) resources.getDimension(R.dimen.sw_18dp).toInt() else resources.getDimension(R.dimen.sw_22dp).toInt()
        // Integer math truncates. For example, a 66px height gives 66*222/96 = 152.625, so the
        // width is 152.
        val vipWidth = vipHeight * 222 / 96   // 保持 222:96 比例
        val badgeHeight = if (isMiniSize) resources.getDimension(R.dimen.sw_16dp).toInt() else resources.getDimension(R.dimen.sw_20dp).toInt()
        val badgeWidth = if (isMiniSize) resources.getDimension(R.dimen.sw_32dp).toInt() else resources.getDimension(R.dimen.sw_40dp).toInt()
        // The same spacing serves as the VIP tag's marginEnd and as the end margin of the first
        // two badges.
        val badgeSpacing = if (isMiniSize) resources.getDimension(R.dimen.sw_1dp).toInt() else resources.getDimension(R.dimen.sw_2dp).toInt()
        val textMargin = if (isMiniSize) resources.getDimension(R.dimen.sw_4dp).toInt() else resources.getDimension(R.dimen.sw_6dp).toInt()
        // getDimension returns pixels, so updateBadgeLayout applies this value with
        // COMPLEX_UNIT_PX rather than as sp.
        val textSize = resources.getDimension(
            if (isMiniSize) R.dimen.sw_8sp else R.dimen.sw_10sp
        )

        // 应用到 VIP 标签
        (vipImageView.layoutParams as? LayoutParams)?.let { params ->
            params.width = vipWidth
            params.height = vipHeight
            params.marginEnd = badgeSpacing
            vipImageView.layoutParams = params
        }

        // 应用到三个等级组件
        listOf(
            Pair(wealthBadgeContainer, wealthLevelTextView),
            Pair(charmBadgeContainer, charmLevelTextView),
            Pair(gameBadgeContainer, gameLevelTextView)
        ).forEachIndexed { index, (container, textView) ->
            // 除了最后一个（游戏）外，其他都保留右边距
            val isLast = index == 2
            // The index decides both rightMargin and hasEndMargin. The last badge gets 0 either
            // way, because updateBadgeLayout ignores rightMargin when hasEndMargin is false.
            updateBadgeLayout(
                container, textView,
                badgeWidth, badgeHeight,
                rightMargin = if (isLast) 0 else badgeSpacing,
                textMargin = textMargin,
                textSize = textSize,
                hasEndMargin = !isLast
            )
        }
    }

    /**
     * 绑定数据并更新显示
     */
    fun bind(data: UserBadgeData) {
        // 1. VIP 标签
        val vipLevel = data.vipLevel
        // Both null and values of 0 or below hide the VIP tag.
        if (vipLevel != null && vipLevel > 0) {
            vipImageView.visibility = View.VISIBLE
            // 根据等级设置不同资源
            val resId = when (vipLevel) {
                1 -> R.mipmap.vip_tag_1
                2 -> R.mipmap.vip_tag_2
                3 -> R.mipmap.vip_tag_3
                4 -> R.mipmap.vip_tag_4
                5 -> R.mipmap.vip_tag_5
                6 -> R.mipmap.vip_tag_6
                7 -> R.mipmap.vip_tag_7
                else -> R.mipmap.vip_tag_7
            }
            vipImageView.setImageResource(resId)
        } else {
            vipImageView.visibility = View.GONE
        }

        // 2. 财富等级
        val wealthLevel = data.wealthLevel
        // Only null hides a badge. Zero or negative levels still show, using the first image.
        if (wealthLevel == null) {
            wealthBadgeContainer.visibility = View.GONE
        } else {
            wealthBadgeContainer.visibility = View.VISIBLE
            // The array has nine entries, and its last two are the same image. As a result, levels
            // 71–80 and anything above 80 both show image 8.
            setupStrokeBadge(
                wealthBadgeImageView, wealthLevelTextView,
                level = wealthLevel,
                resIds = intArrayOf(
                    R.mipmap.ic_lv_wealth_1, R.mipmap.ic_lv_wealth_2, R.mipmap.ic_lv_wealth_3,
                    R.mipmap.ic_lv_wealth_4, R.mipmap.ic_lv_wealth_5, R.mipmap.ic_lv_wealth_6,
                    R.mipmap.ic_lv_wealth_7, R.mipmap.ic_lv_wealth_8, R.mipmap.ic_lv_wealth_8
                )
            )
        }

        // 3. 魅力等级
        val charmLevel = data.charmLevel
        if (charmLevel == null) {
            charmBadgeContainer.visibility = View.GONE
        } else {
            charmBadgeContainer.visibility = View.VISIBLE
            setupStrokeBadge(
                charmBadgeImageView, charmLevelTextView,
                level = charmLevel,
                resIds = intArrayOf(
                    R.mipmap.ic_lv_charm_1, R.mipmap.ic_lv_charm_2, R.mipmap.ic_lv_charm_3,
                    R.mipmap.ic_lv_charm_4, R.mipmap.ic_lv_charm_5, R.mipmap.ic_lv_charm_6,
                    R.mipmap.ic_lv_charm_7, R.mipmap.ic_lv_charm_8, R.mipmap.ic_lv_charm_8
                )
            )
        }

        // 4. 游戏等级
        val gameLevel = data.gameLevel
        if (gameLevel == null) {
            gameBadgeContainer.visibility = View.GONE
        } else {
            gameBadgeContainer.visibility = View.VISIBLE
            setupStrokeBadge(
                gameBadgeImageView, gameLevelTextView,
                level = gameLevel,
                resIds = intArrayOf(
                    R.mipmap.ic_lv_game_1, R.mipmap.ic_lv_game_2, R.mipmap.ic_lv_game_3,
                    R.mipmap.ic_lv_game_4, R.mipmap.ic_lv_game_5, R.mipmap.ic_lv_game_6,
                    R.mipmap.ic_lv_game_7, R.mipmap.ic_lv_game_8, R.mipmap.ic_lv_game_8
                )
            )
        }

        // 数据绑定完成后，重新应用尺寸配置，按新文字重新计算宽度
        applySizeMode()
    }

    /**
     * 辅助方法：构建包含背景图和带描边文字的标准徽章块
     */
    fun buildBadgeBlock(hasEndMargin: Boolean): Triple<FrameLayout, ImageView, MiniStrokeTextView> {
        // 容器
        val container = FrameLayout(context).apply {
            // This 40x18 size is replaced by applySizeMode; only the end-margin choice matches
            // what applySizeMode later applies.
            layoutParams = LayoutParams(
                resources.getDimension(R.dimen.sw_40dp).toInt(),
                resources.getDimension(R.dimen.sw_18dp).toInt()
            ).apply {
                if (hasEndMargin) {
                    marginEnd = resources.getDimension(R.dimen.sw_2dp).toInt()
                }
            }
        }
        // 背景图
        val imageView = ImageView(context).apply {
            // -1 is MATCH_PARENT, so the background fills the container. FIT_XY stretches it,
            // ignoring aspect ratio, when the container widens for longer numbers.
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            scaleType = ImageView.ScaleType.FIT_XY
        }
        // 文字迷你描边
        val textView = MiniStrokeTextView(context).apply {
            // The text is centred in the container and shifted by marginStart; updateBadgeLayout
            // later replaces that margin with the mode's textMargin.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            ).apply {
                marginStart = resources.getDimension(R.dimen.sw_6dp).toInt()
            }
            solidColor = Color.parseColor("#FFF7E6")
            // The colour string is in ARGB form, so this is black with 0xCC alpha.
            strokeColor = Color.parseColor("#CC000000")
            invalidate()
            strokeWidth = 5.0f
            typeface = Typeface.DEFAULT_BOLD
            // This 10sp size in pixels is the initial value; applySizeMode overrides it with 8sp
            // or 10sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sw_10sp))
        }
        container.addView(imageView)
        container.addView(textView)

        // The caller must add the container to this layout; the method only assembles the block.
        return Triple(container, imageView, textView)
    }

    /**
     * 辅助方法：设置徽章的具体数值和资源
     */
    private fun setupStrokeBadge(
        imageView: ImageView,
        textView: MiniStrokeTextView,
        level: Int,
        resIds: IntArray
    ) {
        // Levels fall into bands of ten. For example, level 25 fails the first two tests and picks
        // resIds[2]; level 95 falls through to resIds[8]. Any level at or below 10, including
        // negatives, uses resIds[0], and resIds needs at least nine entries.
        imageView.setImageResource(
            when {
                level <= 10 -> resIds[0]
                level <= 20 -> resIds[1]
                level <= 30 -> resIds[2]
                level <= 40 -> resIds[3]
                level <= 50 -> resIds[4]
                level <= 60 -> resIds[5]
                level <= 70 -> resIds[6]
                level <= 80 -> resIds[7]
                else -> resIds[8]
            }
        )
        // The full number is shown even above 80, so long values widen the container through
        // updateBadgeLayout.
        textView.setText(level.toString())
    }

    /**
     * 辅助方法：更新布局约束和尺寸
     */
    fun updateBadgeLayout(
        container: FrameLayout,
        textView: MiniStrokeTextView,
        width: Int,
        height: Int,
        rightMargin: Int,
        textMargin: Int,
        textSize: Float,
        hasEndMargin: Boolean
    ) {
        // 修改文字边距
        (textView.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
            // 只保留起始边距
            params.marginStart = textMargin
            // Zeroing the end margin and the absolute left/right margins leaves marginStart as the
            // only horizontal offset of the text.
            params.marginEnd = 0
            params.leftMargin = 0
            params.rightMargin = 0
            textView.layoutParams = params
        }

        // 修正文字视图的 LayoutDirection
        // 根据当前语言方向设置 RTL 或 LTR
        textView.layoutDirection = if (isRight2Left())
            // The text's direction is set from isRight2Left() instead of being inherited from the
            // container.
            View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

        // 修改文字大小（像素单位）

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // 修改容器尺寸，并根据文字实际占用自动调整宽度
        (container.layoutParams as? LayoutParams)?.let { params ->
            // 计算文字实际需要的宽度
            var adjustedWidth = width
            val textContent = textView.text?.toString() ?: ""
            if (textContent.isNotEmpty()) {
                // The paint already carries the text size set just above, so the measurement
                // matches the new mode. Measuring before setTextSize would size the container for
                // the old font.
                val paint = textView.paint
                val textWidth = paint.measureText(textContent)
                val textPaddingStart = textMargin
                // The end padding equals the mode's textMargin values (4dp mini, 6dp normal), so
                // the text has the same space on both sides.
                val textPaddingEnd = if (isMiniSize) resources.getDimension(R.dimen.sw_4dp).toInt() else resources.getDimension(R.dimen.sw_6dp).toInt()
                // Example: with 12px padding on each side and a text width of 20.3px, the result
                // is 12 + 21 + 12 = 45. That is below a 96px badgeWidth, so 96 stays; a 90px-wide
                // number would force 114.
                val requiredWidth = textPaddingStart + ceil(textWidth).toInt() + textPaddingEnd

                // 使用容器本身的宽度，但不小于文字需要的宽度
                adjustedWidth = max(width, requiredWidth)
            }

            // Because of max(), a container is never narrower than the mode's badgeWidth, but its
            // height is always exactly the mode's badge height.
            params.width = adjustedWidth
            params.height = height
            // When hasEndMargin is false, the end margin is 0 whatever rightMargin holds.
            params.marginEnd = if (hasEndMargin) rightMargin else 0
            container.layoutParams = params
        }

        // 请求重新布局此容器
        container.requestLayout()
    }
}
