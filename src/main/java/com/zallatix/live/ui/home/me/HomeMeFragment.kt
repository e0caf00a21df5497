/*
 * Shows the signed-in user's "Me" page: profile header, balances, social counts, visitor badge,
 * server-driven link rows and navigation to related screens. On view creation it binds views,
 * registers with EventBus and draws from the view model once. Later refreshes fetch user info from
 * the network, call viewModel.init() to reload the view model, then call bindViewModel() to push
 * values into the views. Visitor and friend counts come from a separate request and are written
 * straight to the views, not through the view model. Each refresh path must run init() before
 * bindViewModel(), because binding only reads current view-model values.
 */
package com.zallatix.live.ui.home.me

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ClipboardUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.events.EBUpdateMe
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.common.ext.viewFitLanguage
import com.zallatix.live.common.google.GooglePayLoopCheck
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.MarqueeGradientTextview
import com.zallatix.live.common.widgets.cls.PremiumTagView
import com.zallatix.live.common.widgets.cls.TagsView
import com.zallatix.live.common.widgets.cls.UserBadgeData
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameViewBean
import com.zallatix.live.dto.VisitorNumResp
import com.zallatix.live.dto.WebviewSettingBean
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.JumpManager
import com.zallatix.live.manager.UserManager
import com.zallatix.live.manager.VipManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.base.BaseFragment
import com.zallatix.live.ui.home.me.vm.HomeMeViewModel
import com.zallatix.live.ui.items.BackpackActivity
import com.zallatix.live.ui.items.StoreActivity
import com.zallatix.live.ui.level.LevelActivity
import com.zallatix.live.ui.profile.UserHomePageActivity
import com.zallatix.live.ui.reload.ReloadActivity
import com.zallatix.live.ui.setting.AppSettingActivity
import com.zallatix.live.ui.setting.FeedbackActivity
import com.zallatix.live.ui.vip.SVIPBuyActivity

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeMeFragment : BaseFragment() {
    lateinit var nicknameView: MarqueeGradientTextview
    lateinit var avatarView: AvatarFrameView
    lateinit var editView: View
    lateinit var sidView: TextView
    lateinit var copySidView: View

    lateinit var premiumTagView: PremiumTagView
    lateinit var vUserBadge: TagsView
    lateinit var balanceCoinView: TextView
    lateinit var balanceDiamondView: TextView
    lateinit var friendsCountView: TextView
    lateinit var followingCountView: TextView
    lateinit var fansCountView: TextView
    lateinit var visitorsCountView: TextView
    lateinit var visitorsBadgeView: TextView
    lateinit var webviewSettingsContainer: LinearLayout
    /**
     * False until the first onResume; that first resume only sets it, and refreshes happen on
     * later resumes.
     */
    var hasLoadedOnce = false
    /**
     * Scoped to this fragment, so every refresh path reads and rewrites the same instance.
     */
    val viewModel: HomeMeViewModel by viewModels()

    fun bindViewModel() {
        // Views are not bound yet when this runs before onViewCreated
        if (!::nicknameView.isInitialized) return
        // The edit icon appears only when a nickname is loaded, so an empty profile offers no edit
        // entry.
        editView.visibility = if (viewModel.nickname.value.isNotEmpty()) View.VISIBLE else View.GONE
        avatarView.setAvatarFrame(
            viewModel.avatar.value, AvatarFrameViewBean(
                viewModel.avatarFrameId.intValue,
                true
            ), R.mipmap.ic_avatar_default
        )
        // The nickname shown is whatever VipManager.updateVipName builds from the VIP level and
        // raw nickname, not the raw nickname.
        nicknameView.setText(
            VipManager.updateVipName(
                viewModel.vipLevel.intValue,
                viewModel.nickname.value,
            )
        )
        // A premium number takes the place of the sid: exactly one of premiumTagView and sidView
        // is visible after this branch.
        if (viewModel.premiumNo.value.isNotEmpty()) {
            sidView.visibility = View.GONE
            premiumTagView.visibility = View.VISIBLE
            premiumTagView.setPremiumText(viewModel.premiumNo.value)
        } else {
            premiumTagView.visibility = View.GONE
            sidView.visibility = View.VISIBLE
            sidView.text = viewModel.sid.value
        }
        // Badge levels, tags and cp user are passed together so the tag view is rebuilt from one
        // consistent snapshot.
        vUserBadge.bind(
            UserBadgeData(
                viewModel.vipLevel.intValue,
                viewModel.wealthLevel.value,
                viewModel.charmLevel.intValue,
                viewModel.gameLevel.value
            ), viewModel.tagsList.value, viewModel.cpUser.value
        )
        balanceCoinView.text = viewModel.balanceCoin.value
        balanceDiamondView.text = viewModel.balanceDiamond.value
        // Counts are ints in the view model and shown as plain decimal strings; friends and
        // visitors are filled by requestVisitor instead.
        followingCountView.text = viewModel.followingCount.intValue.toString()
        fansCountView.text = viewModel.fansCount.intValue.toString()
        // Link rows are rebuilt on every bind so changes in UserManager settings show up on the
        // next refresh.
        bindWebviewSettings()
    }

    private fun bindWebviewSettings() {
        // applySettings entries come first, so they are listed above webviewSettings entries.
        val settings = UserManager.applySettings + UserManager.webviewSettings
        if (!::webviewSettingsContainer.isInitialized) return
        val container = webviewSettingsContainer
        // Entries missing a label or url are dropped, since a row needs text to show and a target
        // to open.
        val visibleSettings = settings.filter { !it.label.isNullOrBlank() && !it.url.isNullOrBlank() }
        // Clearing first keeps repeated binds from stacking duplicate rows.
        container.removeAllViews()
        visibleSettings.forEachIndexed { index, setting ->
            container.addView(createWebviewSettingRow(setting))
            // Dividers go only between rows, e.g. three visible settings give row, divider, row,
            // divider, row: five children.
            if (index != visibleSettings.lastIndex) {
                container.addView(createWebviewSettingDivider())
            }
        }
        // With no usable settings the whole container is hidden, so no empty card is left.
        container.visibility = if (visibleSettings.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Builds one tappable row: icon, label and arrow, with 16dp padding on all sides.
     */
    private fun createWebviewSettingRow(setting: WebviewSettingBean): View {
        val context = requireContext()
        val padding = dip2px(16f)
        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            orientation = LinearLayout.HORIZONTAL
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                // The captured setting's url is handed to JumpManager, so each row opens its own
                // target.
                JumpManager.onJump(context, setting.url)
            }
            addView(ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dip2px(24f), dip2px(24f))
                // The default icon is set first and stays when the setting has no icon or loading
                // has not finished.
                setImageResource(R.mipmap.ic_me_setting)
                if (!setting.icon.isNullOrBlank()) ImageTools.loadImage(context, this, setting.icon, null)
            })
            addView(TextView(context).apply {
                // Zero width with weight 1 makes the label take all space between the two icons,
                // so long labels end with an ellipsis instead of pushing the arrow out.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                    marginStart = dip2px(12f)
                }
                textDirection = View.TEXT_DIRECTION_LOCALE
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                gravity = Gravity.START
                text = setting.label
                // The ARGB literal is larger than Int.MAX_VALUE, so Kotlin types it as Long and
                // toInt() is needed to get the color int.
                setTextColor(0xFFFFEAA1.toInt())
                textSize = 15f
                paint.isFakeBoldText = true
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            })
            addView(ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dip2px(18f), dip2px(18f))
                setImageResource(R.mipmap.ic_me_arrow)
                viewFitLanguage()
            })
        }
    }

    /**
     * The 16dp side margins match the row padding, so dividers line up with the row content.
     */
    private fun createWebviewSettingDivider(): View {
        return View(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.sw_1dp)
            ).apply {
                marginStart = dip2px(16f)
                marginEnd = dip2px(16f)
            }
            setBackgroundResource(R.drawable.divider_home_me_settings)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home_me, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so a recreated view can register again
        // without EventBus rejecting a second registration.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        // Refreshes only when the page is actually shown and this is not the first resume; the
        // first load is already covered by onViewCreated and setUserVisibleHint.
        if (isVisible && userVisibleHint && !isHidden && hasLoadedOnce) {
            refreshMeData()
        } else {
            hasLoadedOnce = true
        }
    }

    /**
     * Runs the steps in order: user info (which reloads and rebinds in its callback), then visitor
     * counts, then the two purchase checks.
     */
    private fun refreshMeData() {
        lifecycleScope.launch {
            UserManager.getUserInfoFromNet {
                viewModel.init()
                bindViewModel()
            }
            // requestVisitor starts its own coroutine, so its network call does not hold back the
            // purchase checks that follow.
            requestVisitor()
            GooglePayLoopCheck.checkPurchases()
            GooglePayLoopCheck.checkLocalPurchases()
        }
    }

    private fun requestVisitor() {
        lifecycleScope.launch {
            // A failed request is caught and ignored, which leaves the previous counts and badge
            // on screen.
            runCatching {
                RxHttp.get("/api/user/visitor/num").toAwaitResponse<VisitorNumResp>().await()
            }.onSuccess { resp ->
                if (!::visitorsCountView.isInitialized) return@onSuccess
                // Missing counts show as 0 rather than leaving old text.
                val visitorCount = resp.visitorCount ?: 0
                val friendCount = resp.friendCount ?: 0
                val newCount = resp.newCount ?: 0
                friendsCountView.text = friendCount.toString()
                visitorsCountView.text = visitorCount.toString()
                if (newCount > 0) {
                    visitorsBadgeView.visibility = View.VISIBLE
                    // Badge text caps at "99+", e.g. 5 gives "5+" and 150 gives "99+"; zero or
                    // less hides the badge.
                    visitorsBadgeView.text = if (newCount > 99) "99+" else "$newCount+"
                } else {
                    visitorsBadgeView.visibility = View.GONE
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens here, not in onCreate, so events are only handled while a view
        // exists to update.
        EventBus.getDefault().register(this)
        editView = view.findViewById(R.id.iv_edit)
        avatarView = view.findViewById(R.id.iv_avatar)
        nicknameView = view.findViewById(R.id.tv_nickname)
        sidView = view.findViewById(R.id.tv_sid)
        copySidView = view.findViewById(R.id.ll_sid_copy)
        premiumTagView = view.findViewById(R.id.vPT)
        vUserBadge = view.findViewById(R.id.vUserBadge)
        balanceCoinView = view.findViewById(R.id.tv_balance_coin)
        balanceDiamondView = view.findViewById(R.id.tv_balance_diamond)
        friendsCountView = view.findViewById(R.id.tv_friends_count)
        followingCountView = view.findViewById(R.id.tv_following_count)
        fansCountView = view.findViewById(R.id.tv_fans_count)
        visitorsCountView = view.findViewById(R.id.tv_visitors_count)
        visitorsBadgeView = view.findViewById(R.id.tv_visitors_badge)
        webviewSettingsContainer = view.findViewById(R.id.layout_webview_settings_container)
        editView.setOnClickListener { UserHomePageActivity.start(requireContext(), AuthManager.getLongUserId()) }
        avatarView.setOnClickListener { UserHomePageActivity.start(requireContext(), AuthManager.getLongUserId()) }
        // The premium number is copied in place of the sid when set; when both are empty nothing
        // is copied and no toast is shown.
        copySidView.setOnClickListener {
            val sid = viewModel.sid.value
            val ps = viewModel.premiumNo.value
            if (ps.isNotEmpty()) {
                ClipboardUtils.copyText(ps)
                ToastTools.show(getString(R.string.copy_successfully))
            } else if (sid.isNotEmpty()) {
                ClipboardUtils.copyText(sid)
                ToastTools.show(getString(R.string.copy_successfully))
            }
        }
        view.findViewById<View>(R.id.cardCoin).setOnClickListener {
            ReloadActivity.start(requireContext())
        }
        // Opens the same screen as the coin card, but with the "extra_tab" extra set to 1.
        view.findViewById<View>(R.id.layout_diamond).setOnClickListener {
            val intent = Intent(requireContext(), ReloadActivity::class.java)
            intent.putExtra("extra_tab", 1)
            requireContext().startActivity(intent)
        }
        view.findViewById<View>(R.id.cardVip).setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), SVIPBuyActivity::class.java))
        }
        view.findViewById<View>(R.id.row_feedback).setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
        }
        view.findViewById<View>(R.id.row_store).setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), StoreActivity::class.java))
        }
        view.findViewById<View>(R.id.row_backpack).setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), BackpackActivity::class.java))
        }
        view.findViewById<View>(R.id.row_level).setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), LevelActivity::class.java))
        }
        view.findViewById<View>(R.id.row_friends).setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), FriendsActivity::class.java))
        }
        view.findViewById<View>(R.id.row_following).setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), FollowingActivity::class.java))
        }
        view.findViewById<View>(R.id.row_fans).setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), FansActivity::class.java))
        }
        view.findViewById<View>(R.id.row_visitors).setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), VisitorListActivity::class.java))
        }
        view.findViewById<View>(R.id.row_feedback).setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
        }
        view.findViewById<View>(R.id.row_setting).setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), AppSettingActivity::class.java))
        }
        // Draws cached view-model data at once, before any network refresh finishes.
        viewModel.init()
        bindViewModel()
    }

    /**
     * Becoming visible while attached redraws from the view model and then starts a network refresh;
     * bindViewModel returns early if views are not bound yet.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isAdded) {
            with(viewModel) {
                init()
                bindViewModel()
            }
            refreshMeData()
        }
    }

    /**
     * Delivered on the main thread, so the callback below can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMe(eb: EBUpdateMe) {
        lifecycleScope.launch {
            UserManager.getUserInfoFromNet {
                with(viewModel) {
                    init()
                    // The counts carried by the callback's user info are written after init(), so
                    // they overwrite whatever init() set, with null treated as 0.
                    followingCount.intValue = it.followingCount ?: 0
                    fansCount.intValue = it.fansCount ?: 0
                    bindViewModel()
                }
            }
        }
    }
}
