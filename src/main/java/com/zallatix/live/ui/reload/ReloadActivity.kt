/*
 * Hosts the gold and diamond top-up screen. A ViewPager2 shows one page per ReloadTab, a TabLayout
 * is linked to it by TabLayoutMediator, and the header's image, icon, label and balance follow the
 * selected page. Gold product clicks go either to the Google billing path or to a channel's API,
 * and the public pay methods show or dismiss loadingDialog and rebind the balance. Balance and
 * purchase checks are refreshed in onCreate and on every later resume, and an EventBus subscriber
 * handles recovered payments. onCreate sets the pay listener and the EventBus registration, and
 * onDestroy removes both.
 */
package com.zallatix.live.ui.reload

import android.graphics.Typeface
import android.os.Bundle
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityReloadBinding
import com.zallatix.live.common.events.EBGooglePayRecovered
import com.zallatix.live.common.ext.expandStatusBarHeight
import com.zallatix.live.common.ext.format
import com.zallatix.live.common.ext.statusBarMode
import com.zallatix.live.common.ext.viewFitLanguage
import com.zallatix.live.common.google.GooglePayFlow
import com.zallatix.live.common.google.GooglePayLoopCheck
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.VerifyGPOrderResp
import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.web.AppWebActivity
import com.zallatix.live.ui.vip.SvipPagerAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Unified recharge page for Gold and Diamond.
 */
class ReloadActivity : BaseActivity(), ReloadGoldFragment.ReloadActionHost, ReloadDiamondFragment.ReloadActionHost {
    /**
     * Each tab carries the resources that the header and the tab title read.
     */
    enum class ReloadTab(
        @StringRes val titleRes: Int,
        @StringRes val balanceLabelRes: Int,
        @DrawableRes val balanceIconRes: Int,
        @DrawableRes val topImageRes: Int,
    ) {
        GOLD(
            titleRes = R.string.gold,
            balanceLabelRes = R.string.gold_balance,
            balanceIconRes = R.mipmap.ic_coin,
            topImageRes = R.drawable.bg_rechage_gold_top,
        ),
        DIAMOND(
            titleRes = R.string.diamond,
            balanceLabelRes = R.string.diamond_balance,
            balanceIconRes = R.mipmap.ic_common_diamond,
            topImageRes = R.drawable.bg_recharge_diamond_top,
        )
    }

    /**
     * EXTRA_TAB takes an Int: 1 opens DIAMOND, and any other value or a missing extra opens GOLD
     * (see initViews).
     */
    companion object {
        const val EXTRA_TAB: String = "extra_tab"

        /** Opens the top-up screen on its first tab. */
        fun start(context: Context) {
            context.startActivity(Intent(context, ReloadActivity::class.java))
        }
    }

    /**
     * Stays false only between onCreate and the first onResume.
     */
    private var hasResumedOnce = false

    /**
     * Kept so that onDestroy can detach the mediator from the TabLayout and the ViewPager2.
     */
    private var tabMediator: TabLayoutMediator? = null

   /**
    * Lazy, so layoutInflater is read only once the activity is attached, on the first access in
    * onCreate.
    */
   private val vb by lazy {
        ActivityReloadBinding.inflate(layoutInflater)
    }

    /**
     * Public so that GoldProductPurchase can call buy on it; its listener is set in onCreate and
     * cleared in onDestroy.
     */
    val googlePayFlow by lazy { GooglePayFlow() }

    /**
     * List order is page order, GOLD at index 0 and DIAMOND at index 1. The adapter, the mediator
     * titles and onPageSelected all index into this list.
     */
    private val tabs: List<ReloadTab> = listOf(
        ReloadTab.GOLD,
        ReloadTab.DIAMOND,
    )

    /**
     * Decides which balance bindCurrentBalance shows; bindHeader and onPageSelected update it.
     */
    var currentTab: ReloadTab = ReloadTab.GOLD

    private val payListener by lazy { ReloadPayListener(this) }

    fun bindCurrentBalance() {
        // Reads only the values stored in BalanceManager and fetches nothing, so callers update
        // BalanceManager first.
        vb.tvBalanceValue.text = when (currentTab) {
            ReloadTab.GOLD -> BalanceManager.balanceCoin.format()
            ReloadTab.DIAMOND -> BalanceManager.balanceDiamond.format()
        }
    }

    private fun bindHeader(tab: ReloadTab) {
        // Set before binding so that bindCurrentBalance picks the balance of the tab being shown.
        currentTab = tab
        vb.ivTopBg.setImageResource(tab.topImageRes)
        vb.ivBalanceIcon.setImageResource(tab.balanceIconRes)
        vb.tvBalanceLabel.setText(tab.balanceLabelRes)
        bindCurrentBalance()
    }

    /** Google Pay products go through the billing flow; the others through their channel's API. */
    override fun onGoldProductClick(product: ReloadProduct) {
        // On the API path GoldProductPayRequest dismisses the dialog itself. On the Google Pay
        // path it is dismissed only when onSingRequestStart, onSubUpdateLoadingStart,
        // onRequestPayEnd, onLaunchPayError or onSuccessUpdateVipAtOnce is called.
        loadingDialog.show()
        lifecycleScope.launch {
            val apiUrl = product.rechargeApiUrl
            // A null or "" URL takes Google billing; any non-blank URL is posted to by
            // GoldProductPayRequest.
            if (apiUrl.isNullOrBlank()) {
                GoldProductPurchase(this@ReloadActivity, product)()
            } else {
                GoldProductPayRequest(apiUrl, product, this@ReloadActivity)()
            }
        }
    }

    /** A channel without a product list (payType 3) opens its recharge page. */
    override fun onProductExpandClick(item: ReloadChannelSection) {
        // A null or blank URL makes the click do nothing.
        item.rechargeApiUrl?.takeIf { it.isNotBlank() }?.let {
            AppWebActivity.start(this, it, false)
        }
    }

    /** The Google Pay sheet is up. */
    fun onSingRequestStart() {
        loadingDialog.dismiss()
    }

    /** Google Pay returned a purchase that is now consumed and verified. */
    fun onPurchaseUpdateStart() {
        loadingDialog.show()
    }

    /** The purchase is not settled yet; the loop check finishes it later. */
    fun onSubUpdateLoadingStart() {
        loadingDialog.dismiss()
    }

    fun onSuccessUpdateVipAtOnce(resp: VerifyGPOrderResp) {
        loadingDialog.dismiss()
        // Only the coin balance is copied, and only when userBalance and balanceCoin are both
        // present. On the DIAMOND tab the stored diamond value is rebound.
        resp.userBalance?.balanceCoin?.let { BalanceManager.balanceCoin = it }
        bindCurrentBalance()
        ToastTools.show(R.string.buy_successful)
    }

    fun onRequestPayEnd() {
        loadingDialog.dismiss()
        bindCurrentBalance()
    }

    fun onLaunchPayError(errorInfo: String?) {
        loadingDialog.dismiss()
        ToastTools.show(errorInfo ?: getString(R.string.something_wrong))
    }

    override fun initActions() {
        vb.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initViews() {
        statusBarMode(false)
        vb.viewStatusBar.expandStatusBarHeight()
        vb.ivBack.viewFitLanguage()
        vb.ivTopBg.viewFitLanguage()
        // For example, an extra of 1 gives DIAMOND, while a missing extra (default 0) or 2 gives
        // GOLD.
        val startTab = when (intent.getIntExtra(EXTRA_TAB, 0)) {
            1 -> ReloadTab.DIAMOND
            else -> ReloadTab.GOLD
        }
        currentTab = startTab

        // With the limit equal to the tab count (2), both pages stay created while switching.
        vb.viewPager.offscreenPageLimit = tabs.size
        vb.viewPager.adapter = SvipPagerAdapter(this, tabs)
        // Each tab gets a TextView custom view for refreshTabViews to restyle; tabs without one
        // are skipped there.
        tabMediator = TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, position ->
            tab.customView = TextView(this).apply {
                setText(tabs[position].titleRes)
            }
        }.also {
            it.attach()
        }
        // Selecting and unselecting both restyle every tab, because refreshTabViews compares each
        // tab with selectedTabPosition.
        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                refreshTabViews()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                refreshTabViews()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        vb.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swipes and tab taps both end here, which keeps currentTab and the header in step
                // with the page.
                currentTab = tabs[position]
                bindHeader(tabs[position])
                refreshTabViews()
            }
        })
        // indexOf returns -1 for a tab that is not in the list, and that case maps to page 0.
        val initIdx = tabs.indexOf(startTab).let { if (it < 0) 0 else it }
        vb.viewPager.setCurrentItem(initIdx, false)
        // Deferred to a later main-thread turn, so the styling runs after the mediator and
        // setCurrentItem have settled the selection.
        vb.tabLayout.post {
            refreshTabViews()
        }
        bindHeader(startTab)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        // Set before any purchase can start, so that GooglePayFlow holds this activity's listener.
        googlePayFlow.mListener = payListener
	        // EventBus throws if the same subscriber registers twice, hence the check.
	        if (!EventBus.getDefault().isRegistered(this)) {
	            EventBus.getDefault().register(this)
	        }
        refreshWalletData()
    }

    override fun onDestroy() {
        tabMediator?.detach()
        tabMediator = null
        // The running purchase query is cancelled and the listener is cleared, so the flow keeps
        // no reference to the destroyed activity.
        googlePayFlow.queryPurchaseJob?.cancel()
        googlePayFlow.mListener = null
	        if (EventBus.getDefault().isRegistered(this)) {
	            EventBus.getDefault().unregister(this)
	        }
        super.onDestroy()
    }

	    /** 支付恢复后在主线程处理恢复结果。 */
	    @Subscribe(threadMode = ThreadMode.MAIN)
	    fun onGooglePayRecovered(event: EBGooglePayRecovered) {
	        // Copies the recovered coin balance when it is present, shows a success toast, rebinds
	        // the balance and closes the screen.
	        val data = event.data
	        ThreadUtils.runOnUiThread {
	            data.userBalance?.balanceCoin?.let { BalanceManager.balanceCoin = it }
	            ToastTools.show(R.string.buy_successful)
	            bindCurrentBalance()
	            finish()
	        }
	    }

    override fun onResume() {
        super.onResume()
        if (!hasResumedOnce) {
            hasResumedOnce = true
            // 首次 onResume 紧跟 onCreate 里已拉取余额；避免重复请求。
            return
        }
        refreshWalletData()
    }

    private fun refreshWalletData() {
        // Runs on lifecycleScope, so it is cancelled when the activity is destroyed. After the
        // balance request, both GooglePayLoopCheck checks run in the same coroutine.
        lifecycleScope.launch {
            BalanceManager.getBalanceInfo {
                bindCurrentBalance()
            }
            GooglePayLoopCheck.checkPurchases()
            GooglePayLoopCheck.checkLocalPurchases()
        }
    }

    private fun refreshTabViews() {
        for (i in 0 until vb.tabLayout.tabCount) {
            val tab = vb.tabLayout.getTabAt(i) ?: continue
            // selectedTabPosition is -1 when no tab is selected, which leaves every tab unstyled.
            val selected = tab.position == vb.tabLayout.selectedTabPosition
            val root = tab.customView as? TextView ?: continue
            root.background = if (selected) {
                ContextCompat.getDrawable(this, R.mipmap.ic_recharge_tab_active)
            } else {
                null
            }
            // These ARGB literals exceed Int.MAX_VALUE, so Kotlin types them as Long and
            // setTextColor needs toInt.
            root.setTextColor(if (selected) 0xFFFFF2BE.toInt() else 0xFFF8E7B2.toInt())
            root.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            root.isSelected = selected
        }
    }
}
