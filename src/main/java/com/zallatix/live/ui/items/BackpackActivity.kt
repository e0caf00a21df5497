/*
 * Shows the user's owned items in four category tabs, each page a BackpackCategoryFragment inside
 * a ViewPager2, with one bottom button that uses or unuses the item selected on the visible page.
 * The fragments call back through the two host interfaces: playCarSvga previews a car animation,
 * and updatePrimaryButtonState refreshes the button. On a tap, the button looks up the fragment
 * for the current page index, shows that fragment's loading dialog and launches the matching use
 * call in the fragment's lifecycleScope. Tab icons, scale and title colour follow the tab
 * selection, and the coin balance is shown from the cached value and then refreshed.
 */
package com.zallatix.live.ui.items

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityBackpackBinding
import com.zallatix.live.common.enum_.StoreProductCategory
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.ext.format
import com.zallatix.live.common.ext.statusBarMode
import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.model.CarAnimationModel
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.vip.SvipPagerAdapter
import kotlinx.coroutines.launch

class BackpackActivity : BaseActivity(), BackpackCategoryFragment.SelectionHost,
    BackpackCategoryFragment.CarAnimationHost {
    val vb by lazy { ActivityBackpackBinding.inflate(layoutInflater) }
    lateinit var pagerAdapter: SvipPagerAdapter
    /**
     * The order of this list sets the order of both the pages and the tabs, because the mediator
     * and the fragment list both index into it by position.
     */
    val categories = listOf(
        StoreProductCategory.AVATAR_FRAME,
        StoreProductCategory.CAR,
        StoreProductCategory.ENTRANCE_FLOAT,
        StoreProductCategory.BUBBLE
    )
    private val fragments by lazy {
        categories.map { category ->
            BackpackCategoryFragment().apply {
                // Each fragment receives its category as the enum name under the key
                // "arg_category".
                arguments = bundleOf("arg_category" to category.name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarMode(false)
        vb.bottomBar.expandVirtualNavMargin(0f)
        setContentView(vb.root)

        vb.ivBack.setOnClickListener { finish() }
        vb.btnPrimaryAction.setOnClickListener {
            // getOrNull returns null when the current page index is past the end of the adapter's
            // list, and the elvis on the next line then ends the click.
            val currentFragment =
                (pagerAdapter.vipList as List<*>).getOrNull(vb.viewPager.currentItem) as BackpackCategoryFragment?
            val item = currentFragment?.getSelectedItem() ?: return@setOnClickListener
            val adapter = currentFragment.mAdapter ?: return@setOnClickListener
            // This is the item's index in the fragment adapter's list, passed on to the use call;
            // indexOf gives -1 when the item is absent, which ends the click.
            val position = adapter.items.indexOf(item).takeIf { it >= 0 } ?: return@setOnClickListener

            // Only the first bean that is present is acted on, checked in the order frame, car,
            // float, bubble.
            when {
                item.avatarFrameBean != null -> {
                    val frame = item.avatarFrameBean ?: return@setOnClickListener
                    currentFragment.loadingDialog.show()
                    currentFragment.lifecycleScope.launch {
                        // The frame call gets no prior isUsing state, unlike the other three
                        // categories.
                        currentFragment.useAvatarFrame(frame, position)
                    }
                }
                item.carBean != null -> {
                    val car = item.carBean ?: return@setOnClickListener
                    currentFragment.loadingDialog.show()
                    // isUsing is read here, at tap time, before the coroutine starts, so the call
                    // receives the state the user saw when tapping.
                    val initialUsing = car.isUsing
                    currentFragment.lifecycleScope.launch {
                        currentFragment.useCar(initialUsing, car, position)
                    }
                }
                item.floatBean != null -> {
                    val float = item.floatBean ?: return@setOnClickListener
                    currentFragment.loadingDialog.show()
                    val initialUsing = float.isUsing
                    currentFragment.lifecycleScope.launch {
                        currentFragment.useFloat(initialUsing, float, position)
                    }
                }
                item.bubbleBean != null -> {
                    val bubble = item.bubbleBean ?: return@setOnClickListener
                    currentFragment.loadingDialog.show()
                    val initialUsing = bubble.isUsing
                    currentFragment.lifecycleScope.launch {
                        currentFragment.useBubble(initialUsing, bubble, position)
                    }
                }
            }
        }

        // This assignment happens before any click can run, because the listener above only reads
        // pagerAdapter when a tap arrives after onCreate has finished.
        pagerAdapter = SvipPagerAdapter(this, fragments)
        vb.viewPager.adapter = pagerAdapter
        // One page on each side of the current page is kept alive off screen.
        vb.viewPager.offscreenPageLimit = 1

        vb.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        vb.tabLayout.tabGravity = TabLayout.GRAVITY_START

        // The tag stores the category so that updateTabView can pick the icon pair for the tab.
        TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, position ->
            tab.tag = categories[position]
            tab.setCustomView(R.layout.item_tab_layout)
            tab.customView?.findViewById<TextView>(R.id.tvTabTitle)?.text = getString(categories[position].labelRes)
        }.attach()

        // Keep every tab title on a single, ellipsized line
        (vb.tabLayout.getChildAt(0) as? ViewGroup)?.let { tabStrip ->
            for (index in 0 until tabStrip.childCount) {
                (tabStrip.getChildAt(index) as? ViewGroup)?.let { tabView ->
                    for (childIndex in 0 until tabView.childCount) {
                        when (val child = tabView.getChildAt(childIndex)) {
                            is TextView -> {
                                child.maxLines = 1
                                child.isSingleLine = true
                                child.ellipsize = TextUtils.TruncateAt.END
                            }
                        }
                    }
                }
            }
        }

        // Styles the initially selected tab and the unselected ones once; the listener added below
        // only reacts to later selection changes.
        for (index in 0 until vb.tabLayout.tabCount) {
            val tab = vb.tabLayout.getTabAt(index)
            updateTabView(tab, index == vb.tabLayout.selectedTabPosition)
        }

        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        vb.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each page keeps its own selection, so the button state is recomputed whenever
                // the visible page changes.
                updatePrimaryButtonState()
            }
        })

        // The cached balance is shown at once, and the callback overwrites it after getBalanceInfo
        // completes.
        vb.tvBalance.text = BalanceManager.balanceCoin.format()
        lifecycleScope.launch {
            BalanceManager.getBalanceInfo {
                vb.tvBalance.text = BalanceManager.balanceCoin.format()
            }
        }
    }

    /** Previews an owned car's entrance animation over the backpack page. */
    override fun playCarSvga(animationUrl: String?) {
        // A null or blank URL plays nothing.
        if (animationUrl.isNullOrBlank()) return
        vb.carAniView.drawCarAnim(CarAnimationModel(0, animationUrl))
    }

    override fun onDestroy() {
        // Releases the car animation before the base class tears the activity down.
        vb.carAniView.releaseCarAnim()
        super.onDestroy()
    }

    /**
     * Enables the button only when the visible page has a selected item, and labels it unuse only
     * when that item is already in use.
     */
    override fun updatePrimaryButtonState() {
        val currentFragment =
            (pagerAdapter.vipList as List<*>).getOrNull(vb.viewPager.currentItem) as BackpackCategoryFragment?
        val selected = currentFragment?.getSelectedItem()
        vb.btnPrimaryAction.isEnabled = selected != null
        // The first bean present decides the label. For example, a selected car with isUsing true
        // yields true, so the text becomes R.string.unuse; with no selection the chain yields
        // null, which is not true, so the text stays R.string.use.
        val isUsing = selected?.let {
            it.avatarFrameBean?.isUsing
                ?: it.carBean?.isUsing
                ?: it.floatBean?.isUsing
                ?: it.bubbleBean?.isUsing
                ?: false
        } == true
        vb.btnPrimaryAction.setText(
            getString(
                if (isUsing && currentFragment != null) R.string.unuse
                else R.string.use
            )
        )
    }

    /**
     * Does nothing for a null tab or a tab without a custom view.
     */
    fun updateTabView(tab: TabLayout.Tab?, selected: Boolean) {
        if (tab == null) return
        val view = tab.customView ?: return
        val icon = view.findViewById<ImageView>(R.id.ivTabIcon)
        val title = view.findViewById<TextView>(R.id.tvTabTitle)
        // A tag that is not a known category leaves the icon image unchanged, but the scale and
        // colour below are still applied.
        when (tab.tag as? StoreProductCategory) {
            StoreProductCategory.AVATAR_FRAME -> icon.setImageResource(
                if (selected) R.mipmap.ic_store_tab_frame_active else R.mipmap.ic_store_tab_frame_def
            )
            StoreProductCategory.CAR -> icon.setImageResource(
                if (selected) R.mipmap.ic_store_tab_car_active else R.mipmap.ic_store_tab_car_def
            )
            StoreProductCategory.ENTRANCE_FLOAT -> icon.setImageResource(
                if (selected) R.mipmap.ic_store_tab_entry_active else R.mipmap.ic_store_tab_entry_def
            )
            StoreProductCategory.BUBBLE -> icon.setImageResource(
                if (selected) R.mipmap.ic_store_tab_chat_bubble_active else R.mipmap.ic_store_tab_chat_bubble_def
            )
            else -> Unit
        }
        // A selected tab's icon is shown at full size, and the others are shown at 80 percent.
        val scale = if (selected) 1f else 0.8f
        icon.scaleX = scale
        icon.scaleY = scale
        title.setTextColor(getColor(if (selected) R.color.color_FFEE92 else R.color.color_F7E6CF))
    }
}
