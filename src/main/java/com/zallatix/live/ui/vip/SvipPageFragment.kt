/*
 * Shows one VIP level's privileges as a preview page: a level tag, an avatar frame, a gradient
 * name, a chat bubble, a wave image and an animated entrance banner, all tinted from the level's
 * gradient colors. The pager adapter sets `dataBean` right after construction, and `onViewCreated`
 * draws everything from it in a single pass. The entrance banner's SVGA animation is decoded
 * asynchronously. It is started and stopped by the pause, resume, hidden and user-visible
 * callbacks through `handleVisibilityChange`. The image view's tag holds the URL being loaded, so
 * a late decode result for a cleared or replaced URL is dropped.
 */
package com.zallatix.live.ui.vip

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.blankj.utilcode.util.Utils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentSvipPageBinding
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameViewBean
import com.zallatix.live.dto.VipInfo
import com.zallatix.live.manager.AppItemManager
import com.zallatix.live.manager.UserManager
import com.zallatix.live.manager.VipManager
import com.zallatix.live.ui.base.BaseFragment
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL
import com.zallatix.live.common.ext.isRight2Left

class SvipPageFragment : BaseFragment() {

    companion object {
        const val ARG_LEVEL = "arg_level"
    }

    private var _binding: FragmentSvipPageBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView`, so async callbacks check
     * `_binding` first.
     */
    private val binding: FragmentSvipPageBinding get() = _binding!!
    /**
     * When this is null, `onViewCreated` binds nothing and `handleVisibilityChange` never starts
     * the entrance effect.
     */
    var dataBean: VipInfo? = null


    override fun initParams() {
        arguments?.getInt(ARG_LEVEL) ?: dataBean?.id
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSvipPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBean?.let { vipInfoBean ->

            when (vipInfoBean.id) {
                // Levels 1 to 7 get their own big tag image; any other id, such as 0 or 8, shows
                // the level-1 image.
                1 -> binding.ivVipTag.setImageResource(R.mipmap.vip_tag_big_1)
                2 -> binding.ivVipTag.setImageResource(R.mipmap.vip_tag_big_2)
                3 -> binding.ivVipTag.setImageResource(R.mipmap.vip_tag_big_3)
                4 -> binding.ivVipTag.setImageResource(R.mipmap.vip_tag_big_4)
                5 -> binding.ivVipTag.setImageResource(R.mipmap.vip_tag_big_5)
                6 -> binding.ivVipTag.setImageResource(R.mipmap.vip_tag_big_6)
                7 -> binding.ivVipTag.setImageResource(R.mipmap.vip_tag_big_7)
                else -> binding.ivVipTag.setImageResource(R.mipmap.vip_tag_big_1)
            }

            // ----------------------------------------------------------------------
            // 1: 头像框应用
            vipInfoBean.avatarFrameId.takeIf { it != 0 }?.let { getFrameId ->
                AvatarFrameViewBean(getFrameId, true)
            }.let {
                // An `avatarFrameId` of 0 yields a null bean here, so the user's avatar is shown
                // with no frame.
                binding.ivAvatarFrame.setAvatarFrame( UserManager.avatar, it)
            }

            // ----------------------------------------------------------------------
            // 4: 特殊昵称
            binding.tvHighlightName.setVipGradientName(UserManager.nickname.ifEmpty { "NAME" }, vipInfoBean.id)

            // ----------------------------------------------------------------------
            // 5: 聊天气泡
            val staticUrl = AppItemManager.bubbleMap.getOrDefault(vipInfoBean.bubbleId, null)?.staticUrl
            // Clearing the drawable for a missing URL keeps an earlier bubble image from lingering
            // on this view.
            if (staticUrl.isNullOrEmpty()) {
                binding.ivChatBubble.setImageDrawable(null)
            } else {
                ImageTools.loadImage(binding.ivChatBubble.context, binding.ivChatBubble, staticUrl, null)
            }

            // ----------------------------------------------------------------------
            // 6: 进场特效
            bindEntranceEffect(vipInfoBean)

            // ----------------------------------------------------------------
            // 7: 特殊波
            ImageTools.loadImage(
                binding.ivSpecialWave.context,
                binding.ivSpecialWave,
                AppItemManager.waveConfigMap.getOrDefault(vipInfoBean.id, null),
                null
            )

            // Non-positive ids get a flat two-stop gradient of the default color instead of asking
            // `VipManager`.
            val levelGradientColors = if (vipInfoBean.id <= 0) {
                val defaultColor = ContextCompat.getColor(Utils.getApp(), R.color.color_vip1_1)
                intArrayOf(defaultColor, defaultColor)
            } else {
                VipManager.getTargetColorsByLevel(vipInfoBean.id, R.color.color_vip1_1)
            }
            val levelStartColor = levelGradientColors.firstOrNull()
                ?: ContextCompat.getColor(requireContext(), R.color.color_vip1_1)
            // Picks the middle stop: 3 colors give index 1, 2 colors give index 0, and an empty
            // array gives -1, which `getOrNull` turns into the start color.
            val levelMidIndex = (levelGradientColors.size - 1) / 2
            val levelMidColor = levelGradientColors.getOrNull(levelMidIndex) ?: levelStartColor
            val levelEndColor = levelGradientColors.lastOrNull() ?: levelMidColor
            // The hero card fades from more to less opaque along the diagonal (alpha 210, 165,
            // 130) and gets a 1 px stroke in the end color. The radius converts 22 dp to whole
            // pixels with rounding, so at density 3 it is 66.5, truncated to 66.
            binding.layoutHero.background = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    ColorUtils.setAlphaComponent(levelStartColor, 210),
                    ColorUtils.setAlphaComponent(levelMidColor, 165),
                    ColorUtils.setAlphaComponent(levelEndColor, 130)
                )
            ).apply {
                // dp 转 px
                cornerRadius = (22f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
                setStroke(1, ColorUtils.setAlphaComponent(levelEndColor, 110))
            }
            binding.tvPrivilegeChip.backgroundTintList =
                ColorStateList.valueOf(ColorUtils.setAlphaComponent(levelStartColor, 120))
            // Built once and copied for each section below; its last stop is a fixed dark color,
            // so every section blends the level tint into the same base.
            val sectionDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    ColorUtils.setAlphaComponent(levelStartColor, 96),
                    ColorUtils.setAlphaComponent(levelMidColor, 64),
                    ColorUtils.setAlphaComponent(0xFF1A1525.toInt(), 230)
                )
            ).apply {
                cornerRadius = (18f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
                setStroke(1, ColorUtils.setAlphaComponent(levelEndColor, 72))
            }
            // Each section gets its own mutated copy from the constant state, so changing one
            // section's drawable later cannot alter the others sharing the original.
            listOf(
                binding.layoutAvatarDecoration,
                binding.layoutHighlight,
                binding.layoutSpecialWave,
                binding.layoutEntrance,
                binding.layoutChatBubble
            ).forEach { section ->
                section.background = sectionDrawable.constantState?.newDrawable()?.mutate()
            }
        }
    }

    override fun onDestroyView() {
        // Runs before `_binding` is nulled because the clearing goes through the binding's views.
        clearEntrancePreview()
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        handleVisibilityChange(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resuming shows the banner only if the page is both user-visible and not hidden;
        // `onPause` always clears it.
        handleVisibilityChange(userVisibleHint && !isHidden)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Visibility changes that arrive while the fragment is not resumed are ignored; `onResume`
        // re-evaluates them later.
        if (isResumed) {
            handleVisibilityChange(!hidden && userVisibleHint)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed) {
            handleVisibilityChange(isVisibleToUser && !isHidden)
        }
    }

    private fun handleVisibilityChange(shouldShow: Boolean) {
        // The view may not exist yet or may already be destroyed when these callbacks fire.
        if (_binding == null) return
        if (!shouldShow) {
            clearEntrancePreview()
            return
        }
        dataBean?.let(::bindEntranceEffect)
    }

    /**
     * Fills the banner's name and avatar at once, then decodes the SVGA background. It is called
     * from `onViewCreated` and again on every visible transition, which restarts the decode each
     * time.
     */
    private fun bindEntranceEffect(vipInfoBean: VipInfo?) {
        binding.tvEntrancePreviewName.text = UserManager.nickname.ifEmpty { "NAME" }
        ImageTools.loadCircleImage(
            binding.ivEntrancePreviewAvatar.context,
            binding.ivEntrancePreviewAvatar,
            UserManager.avatar,
            R.mipmap.ic_avatar_default
        )

        // A null bean gives a null key, which finds no effect, so the URL below becomes empty.
        val entryEffect = AppItemManager.entryFloatConfigMap.getOrDefault(vipInfoBean?.entryEffectId, null)
        // Right-to-left layouts use the `burl` asset and others use `aurl`.
        val previewSvgaUrl = if (isRight2Left()) {
            entryEffect?.burl.orEmpty()
        } else {
            entryEffect?.aurl.orEmpty()
        }

        // The tag is set before decoding starts so that both callbacks can compare it with their
        // own URL and ignore stale results.
        binding.ivEntrancePreviewBg.tag = previewSvgaUrl
        binding.ivEntrancePreviewBg.stopAnimation(true)
        binding.ivEntrancePreviewBg.setImageDrawable(null)
        binding.ivEntrancePreviewBg.visibility = View.INVISIBLE
        // With no URL the background stays cleared and invisible.
        if (previewSvgaUrl.isBlank()) return

        try {
            SVGAParser(requireContext().applicationContext).decodeFromURL(
                URL(previewSvgaUrl),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        // The callback may arrive after the view was destroyed, or after a newer
                        // bind or a clear changed the tag.
                        if (_binding == null || binding.ivEntrancePreviewBg.tag != previewSvgaUrl) return
                        val drawable = SVGADrawable(videoItem)
                        // Keeps the drawable on the view when the animation stops, instead of
                        // letting the view clear it.
                        binding.ivEntrancePreviewBg.clearsAfterStop = false
                        binding.ivEntrancePreviewBg.setImageDrawable(drawable)
                        binding.ivEntrancePreviewBg.visibility = View.VISIBLE
                        binding.ivEntrancePreviewBg.startAnimation()
                    }

                    override fun onError() {
                        if (_binding?.ivEntrancePreviewBg?.tag == previewSvgaUrl) {
                            binding.ivEntrancePreviewBg.visibility = View.INVISIBLE
                        }
                    }
                }
            )
        } catch (_: Exception) {
            // Building the `URL` from a malformed string throws here synchronously, rather than
            // reaching `onError`.
            if (_binding?.ivEntrancePreviewBg?.tag == previewSvgaUrl) {
                binding.ivEntrancePreviewBg.visibility = View.INVISIBLE
            }
        }
    }

    private fun clearEntrancePreview() {
        // Nulling the tag makes any pending decode callback for the old URL return without
        // touching the view.
        _binding?.ivEntrancePreviewBg?.tag = null
        _binding?.ivEntrancePreviewBg?.stopAnimation(true)
        _binding?.ivEntrancePreviewBg?.setImageDrawable(null)
        _binding?.ivEntrancePreviewBg?.visibility = View.INVISIBLE
    }
}
