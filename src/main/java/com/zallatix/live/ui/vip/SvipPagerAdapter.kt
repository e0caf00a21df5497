/*
 * Backs six different pager screens with one `FragmentStateAdapter`. The constructor used fixes
 * `kind`, and `kind` decides what `vipList` holds and how `createFragment` and `getItemCount` read
 * it. VIP and reload pages build fresh fragments per position, while backpack and store return the
 * caller's fragment instances. The room-info popup reuses fragments the popup already holds. Only
 * the country-filter kind overrides item ids, deriving them from country codes so pages track
 * codes rather than positions when the list changes.
 */
package com.zallatix.live.ui.vip

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zallatix.live.ui.chatroom.views.AudioRoomOwnerPopupView
import com.zallatix.live.ui.home.adapter.CountryFilterItem
import com.zallatix.live.ui.home.room.HomePopularCountryRoomFragment
import com.zallatix.live.ui.reload.ReloadActivity
import com.zallatix.live.ui.reload.ReloadDiamondFragment
import com.zallatix.live.ui.reload.ReloadGoldFragment
import com.zallatix.live.dto.VipInfo
import com.zallatix.live.ui.items.BackpackActivity
import com.zallatix.live.ui.items.StoreActivity

class SvipPagerAdapter : FragmentStateAdapter {

    // 当前 ViewPager 的“类型”（同一时刻只会有一种）
    private val kind: Int
    /**
     * An untyped holder whose contents depend on `kind`. The country-filter constructor leaves it
     * null, so a list of `CountryFilterItem` must be assigned before the pager asks for the count.
     */
    var vipList: Any? = null

    // SVIP 会员页
    constructor(activity: SVIPBuyActivity, vipList: List<VipInfo>) : super(activity) {
        this.kind = 0
        this.vipList = vipList
    }

    // 国家筛选页
    constructor(fragment: Fragment) : super(fragment) {
        this.kind = 1
    }

    // 背包 Tab
    constructor(activity: BackpackActivity, fragments: List<Fragment>) : super(activity) {
        this.kind = 2
        this.vipList = fragments
    }

    // 商店 Tab
    constructor(activity: StoreActivity, fragments: List<Fragment>) : super(activity) {
        this.kind = 3
        this.vipList = fragments
    }

    // 金币/钻石充值 Tab
    constructor(activity: ReloadActivity, tabs: List<*>) : super(activity) {
        this.kind = 4
        this.vipList = tabs
    }

    // 房间信息 Tab（从弹窗创建适配器）
    constructor(rvPage: AudioRoomOwnerPopupView, activity: FragmentActivity) : super(activity) {
        this.kind = 5
        this.vipList = rvPage as AudioRoomOwnerPopupView
    }

    override fun createFragment(position: Int): Fragment {
        return when (kind) {
            0 -> {
                // Each page gets the bean directly, plus its id in the arguments bundle.
                val vipInfoBean = (vipList as List<*>)[position] as VipInfo
                SvipPageFragment().apply {
                    dataBean = vipInfoBean
                    arguments = bundleOf(SvipPageFragment.ARG_LEVEL to vipInfoBean.id)
                }
            }

            1 -> {
                val filterItem = (vipList as List<*>)[position] as CountryFilterItem
                HomePopularCountryRoomFragment().apply {
                    arguments = Bundle().apply {
                        // A null code leaves the bundle empty, with no `country_code` key.
                        filterItem.code?.let { putString("country_code", it) }
                    }
                }
            }

            2 -> {
                // The caller's fragment is returned as is, so the same instance comes back
                // whenever this position is recreated.
                val frag = (vipList as List<*>)[position] as Fragment

                frag
            }

            3 -> {
                val frag = (vipList as List<*>)[position] as Fragment

                frag
            }

            4 -> {
                // Exhaustive over `GOLD` and `DIAMOND`, and a fresh fragment is made on every
                // call.
                when (((vipList as List<*>)[position] as ReloadActivity.ReloadTab)) {
                    ReloadActivity.ReloadTab.GOLD -> ReloadGoldFragment()
                    ReloadActivity.ReloadTab.DIAMOND -> ReloadDiamondFragment()
                }
            }

            else -> {
                // Position 1 is the admin list and 2 the supervisor list; 0 or anything else is
                // the main info page. The popup's own fragment is preferred when it is not null.
                val view = vipList as AudioRoomOwnerPopupView
                when (position) {
                    1 -> {
                        view.adminFragment ?: AudioRoomOwnerPopupView.RoomInfoRoleListFragment().apply {
                            arguments = bundleOf("type" to "admin")
                        }
                    }
                    2 -> {
                        view.supervisorFragment ?: AudioRoomOwnerPopupView.RoomInfoRoleListFragment().apply {
                            arguments = bundleOf("type" to "supervisor")
                        }
                    }
                    else -> {
                        view.infoFragment ?: AudioRoomOwnerPopupView.RoomInfoMainFragment()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return when (kind) {
            // The room-info kind always has three pages and ignores the list.
            5 -> 3
            else -> (vipList as List<*>).size
        }
    }

    override fun getItemId(position: Int): Long {
        return if (kind == 1) {
            val filterItem = (vipList as List<*>)[position] as CountryFilterItem
            // Two items with the same code, or two null codes, get the same id.
            stableId(filterItem.code)
        } else {
            super.getItemId(position)
        }
    }

    override fun containsItem(itemId: Long): Boolean {
        return if (kind == 1) {
            (vipList as List<*>).any { item ->
                stableId((item as CountryFilterItem).code) == itemId
            }
        } else {
            // Must agree with `getItemId`: an id counts as present only if some current item's
            // code hashes to it, which scans the whole list on every call.
            super.containsItem(itemId)
        }
    }

    companion object {
        private fun stableId(code: String?): Long {
            // A null code maps to 0, and hashed codes never yield 0 because of the bump below, so
            // 0 is reserved for null.
            val base = code ?: return 0L
            var h = -0x340d631b7bdddcdbL
            // Each character code is xored into the running value, which is then multiplied, with
            // `Long` overflow simply wrapping.
            for (ch in base) {
                h = h xor ch.code.toLong()
                h *= 0x100000001b3L
            }
            // Clearing the sign bit keeps ids non-negative; a result of exactly 0 becomes 1.
            val positive = h and 0x7fff_ffff_ffff_ffffL
            return if (positive == 0L) 1L else positive
        }
    }
}
