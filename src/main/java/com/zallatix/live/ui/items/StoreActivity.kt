/*
 * Builds the store screen: a ViewPager2 pages through one StoreCategoryFragment per product
 * category, with custom tab views kept in step with the selected page. The primary button reads
 * the item selected on the visible page and opens a confirmation dialog whose action calls that
 * fragment's buy method. The balance text shows the cached coin value at once and refreshes when
 * BalanceManager reports back. pagerAdapter must be set in onCreate before any click or page
 * callback reads it.
 */
package com.zallatix.live.ui.items

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityStoreBinding
import com.zallatix.live.common.enum_.StoreProductCategory
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.ext.format
import com.zallatix.live.common.ext.statusBarMode
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.reload.ReloadActivity
import com.zallatix.live.ui.vip.SvipPagerAdapter
import kotlinx.coroutines.launch

class StoreActivity : BaseActivity(), StoreCategoryFragment.SelectionHost,
    StoreCategoryFragment.PurchaseHost,
    StoreCategoryFragment.CarAnimationHost {

    /**
     * Lazy, so the layout is inflated on first access; in onCreate that is the vb.bottomBar call,
     * before setContentView receives vb.root.
     */
    val vb: ActivityStoreBinding by lazy { ActivityStoreBinding.inflate(layoutInflater) }

    /**
     * The order here fixes both page order and tab order, since tab position pos and page index
     * both map to categories[pos].
     */
    private val categories = listOf(
        StoreProductCategory.AVATAR_FRAME,
        StoreProductCategory.CAR,
        StoreProductCategory.OTHER
    )

    /**
     * Each fragment gets its category as the enum name under "arg_category"; being lazy, the list
     * is built once per activity instance.
     */
    private val fragments: List<StoreCategoryFragment> by lazy {
        categories.map { cat ->
            StoreCategoryFragment().apply {
                arguments = bundleOf("arg_category" to cat.name)
            }
        }
    }

    /**
     * Assigned in onCreate after the click listener is registered but before the first frame, so
     * any click reads it already set.
     */
    private lateinit var pagerAdapter: SvipPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarMode(false)
        vb.bottomBar.expandVirtualNavMargin(0f)
        setContentView(vb.root)

        vb.ivBack.setOnClickListener { finish() }
        // Ask for confirmation before buying the item selected on the current page
        vb.btnPrimaryAction.setOnClickListener {
            // getOrNull makes an out-of-range page index a silent no-op, as is a page with no
            // selected item on the next line.
            val frag = (pagerAdapter.vipList as List<*>).getOrNull(vb.viewPager.currentItem) as StoreCategoryFragment? ?: return@setOnClickListener
            val item = frag.getSelectedItem() ?: return@setOnClickListener
            // itemType 1 is an avatar frame, 2 a car, 3 another gift; any other value leaves the
            // click without effect, as does a missing bean for the matching type.
            when (item.itemType) {
                1 -> {
                    item.avatarFrameBean?.let { b ->
                        if (!b.allowBuy){
                            ToastTools.show(R.string.not_for_sale)
                            return@setOnClickListener
                        }
                        // Timed items are priced for 30 days: a pricePerDay of 5 shows "150" for
                        // "30" days. frag.buy(b) is passed as the dialog's action rather than
                        // called here.
                        CustomDialog.show(ConfirmDialogOnBind(
                            frag.getString(R.string.buy_a_xx, b.avatarFrameName),
                            String.format(frag.getString(R.string.buy_item_for_days), (b.pricePerDay * 30).toString(),
                            "30"),
                            false, { frag.buy(b) }, R.layout.dialog_confirm))
                            .apply {
                                // The mask colour is set after show, then refreshUI is called so
                                // the dialog redraws with it.
                                maskColor = frag.requireContext().getColor(R.color.color_black_60)
                                refreshUI()
                                dialogImplMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT
                            }
                    }
                }
                2 -> {
                    item.carBean?.let { b ->
                        if (!b.allowBuy){
                            ToastTools.show(R.string.not_for_sale)
                            return@setOnClickListener
                        }
                        CustomDialog.show(ConfirmDialogOnBind(
                            frag.getString(R.string.buy_a_xx, b.carName),
                            String.format(frag.getString(R.string.buy_item_for_days), (b.pricePerDay * 30).toString(),
                            "30"),
                            false, { frag.buy(b) }, R.layout.dialog_confirm))
                            .apply {
                                maskColor = frag.requireContext().getColor(R.color.color_black_60)
                                refreshUI()
                                dialogImplMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT
                            }
                    }
                }
                3 -> {
                    item.otherGiftBean?.let { b ->
                        if (!b.allowBuy){
                            ToastTools.show(R.string.not_for_sale)
                            return@setOnClickListener
                        }
                        // Gifts use their single price with a count of "1" instead of the per-day
                        // times 30 rule.
                        CustomDialog.show(ConfirmDialogOnBind(frag.getString(R.string.buy_a_xx, b.giftName),
                            frag.getString(R.string.buy_gift_for_count, b.price.toString(), "1"),
                            false, { frag.buy(b) }, R.layout.dialog_confirm))
                            .apply {
                                maskColor = frag.requireContext().getColor(R.color.color_black_60)
                                refreshUI()
                                dialogImplMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT
                            }
                    }
                }
            }
        }
        pagerAdapter = SvipPagerAdapter(this, fragments)
        vb.viewPager.adapter = pagerAdapter
        // Keeps one neighbouring page on each side attached, so a fragment and its selection
        // survive a swipe to the next tab.
        vb.viewPager.offscreenPageLimit = 1

        // Each tab's tag holds its category; updateTabView matches on that tag to pick icons, so a
        // tab without it gets colours and scale but no icon change.
        val tabConfig = TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, pos ->
            tab.tag = categories[pos]
            tab.customView = layoutInflater.inflate(R.layout.container_tablayout_item, null).also { v ->
                v.findViewById<TextView>(R.id.tvTabTitle).text = getString(categories[pos].labelRes)
            }
        }
        tabConfig.attach()
        // The selection listener is added only after attach, so the initially selected tab must be
        // styled by hand here or it would keep the default look.
        for (i in 0 until vb.tabLayout.tabCount) {
            updateTabView(vb.tabLayout.getTabAt(i), i == vb.tabLayout.selectedTabPosition)
        }
        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) { updateTabView(tab, true) }
            override fun onTabUnselected(tab: TabLayout.Tab) { updateTabView(tab, false) }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Switching pages recomputes whether the button is enabled from the new page's selection.
        vb.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updatePrimaryButtonState()
            }
        })
        fetchBalance()
    }

    /**
     * Shows the cached balance right away, then writes it again when getBalanceInfo's callback
     * runs inside lifecycleScope.
     */
    fun fetchBalance() {
        vb.tvBalance.text = BalanceManager.balanceCoin.format()
        lifecycleScope.launch {
            BalanceManager.getBalanceInfo {
                vb.tvBalance.text = BalanceManager.balanceCoin.format()
            }
        }
    }

    /** Insufficient balance: opens the top-up page. */
    fun showBalanceSelector() {
        startActivity(Intent(this, ReloadActivity::class.java))
    }

    override fun onDestroy() {
        // Releases the car animation before the superclass teardown.
        vb.carAniView.releaseCarAnim(); super.onDestroy()
    }

    /**
     * The button is enabled only when the visible fragment has a selected item whose bean for its
     * type exists and allows buying; a missing fragment, no selection, an unknown type or a null
     * bean all give null, and "== true" turns that into false.
     */
    fun updatePrimaryButtonState() {
        val frag = (pagerAdapter.vipList as List<*>).getOrNull(vb.viewPager.currentItem) as StoreCategoryFragment?
        val item = frag?.getSelectedItem()
        vb.btnPrimaryAction.isEnabled = when (item?.itemType) {
            1 -> item.avatarFrameBean?.allowBuy
            2 -> item.carBean?.allowBuy
            3 -> item.otherGiftBean?.allowBuy
            else -> null
        } == true
    }


    private fun updateTabView(tab: TabLayout.Tab?, active: Boolean) {
        // A tab without a custom view is left untouched.
        val custom = tab?.customView ?: return
        val icon = custom.findViewById<ImageView>(R.id.ivTabIcon)
        val title = custom.findViewById<TextView>(R.id.tvTabTitle)
        when (tab.tag) {
            StoreProductCategory.AVATAR_FRAME -> icon.setImageResource(if (active) R.mipmap.ic_store_tab_frame_active else R.mipmap.ic_store_tab_frame_def)
            StoreProductCategory.CAR -> icon.setImageResource(if (active) R.mipmap.ic_store_tab_car_active else R.mipmap.ic_store_tab_car_def)
            StoreProductCategory.OTHER -> icon.setImageResource(if (active) R.mipmap.ic_store_tab_other_active else R.mipmap.ic_store_tab_other_def)
        }
        // Inactive icons shrink to 80% of full size; the selected one returns to 100%.
        icon.scaleX = if (active) 1.0f else 0.8f; icon.scaleY = if (active) 1.0f else 0.8f
        title.setTextColor(getColor(if (active) R.color.color_FFEE92 else R.color.color_F7E6CF))
    }
}
