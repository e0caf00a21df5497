/*
 * Shows a chat-room gift menu as a DialogX bottom sheet and keeps its state in one reusable
 * instance. `show` hosts the lazily inflated `vb` binding and fills the level bar. It then
 * attaches a bind callback, which per the existing note loads the menu, the backpack (via
 * `fetchBackpackData`) and the balance. After that, the count picker, the experience preview and
 * the mic-member selection all read and write the shared fields `selectedGiftCount`,
 * `currentTabIndex`, `sendMode` and `selectedMicUidSet`. `vb` is lateinit, so methods that touch
 * it without a guard need `show` to have run first. `release` resets this state and the
 * companion's shared fields.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.rxhttp.addQuery
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogGiftMenuBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.LayoutGiftCountPanelBinding
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.ext.format
import com.zallatix.live.common.ext.viewFitLanguage
import com.zallatix.live.dto.GiftBackpackItem
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.chatroom.adapter.GiftMenuPagerAdapter
import com.zallatix.live.ui.chatroom.adapter.GiftMicMemberAdapter
import com.zallatix.live.ui.chatroom.adapter.GiftMicMemberItem
import java.lang.ref.WeakReference

/**
 * One instance outlives repeated show/hide cycles: the binding is inflated once and reused, and
 * only `release` resets the selection state.
 */
class GiftMenuPopupView {

    companion object {
        /**
         * Points at the instance last passed through `show`. `hide` and `release` clear it only
         * while it still refers to themselves, so an older instance never unregisters a newer one.
         */
        var showingRef: WeakReference<GiftMenuPopupView>? = null
        /**
         * Shared across instances: `updateSendMode` writes it only when there is no single target
         * user, and `release` resets it to MIC.
         */
        internal var lastSendMode: GiftSendMode = GiftSendMode.MIC

        /**
         * Colors every TextView in `tabViews` and skips entries of other types. The entry at the
         * selected index is white and the rest are grey. A negative index is treated as 0, so -1
         * highlights the first tab.
         */
        fun applyTabSelection(
            tabViews: ArrayList<*>,
            activityCtx: Context,
            selectedTabIndex: Int
        ) {
            val safeSelected = if (selectedTabIndex < 0) 0 else selectedTabIndex
            tabViews.forEachIndexed { index, tv ->
                (tv as? TextView)?.setTextColor(
                    ContextCompat.getColor(
                        activityCtx,
                        if (index == safeSelected) R.color.color_white else R.color.color_6A6868
                    )
                )
            }
        }
    }

    lateinit var vb: DialogGiftMenuBinding
    private var dialog: BottomMenu? = null
    var giftPagerAdapter: GiftMenuPagerAdapter? = null
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    var tabLayoutMediator: TabLayoutMediator? = null
    var activityCtx: AppCompatActivity? = null
    var listener: GiftMenuPopupViewListener? = null
    var targetUser: SendGiftTargetUserBean? = null
    /**
     * Used as the page key when asking the pager adapter for the selected gift.
     */
    var currentTabIndex = 0

    /**
     * Distinct from `dialog`: `dismissWithCallback` and `release` act on this one, while `hide`
     * acts on `dialog`.
     */
    var currentDialog: BottomDialog? = null

    var cachedGiftVersion: String? = null
    var cachedBackpackSignature: String? = null

    /**
     * Multiplier for the experience preview. `enforceSingleGiftCount` and `release` put it back to
     * 1.
     */
    var selectedGiftCount = 1
    /**
     * `getGiftCountOptionViews` maps only the first five entries to views.
     */
    private val giftCountOptions = listOf(1, 7, 17, 77, 177, 777)
    var giftCountPopup: PopupWindow? = null
    var giftCountBinding: LayoutGiftCountPanelBinding? = null
    var sendMode: GiftSendMode = GiftSendMode.MIC
    /**
     * Uids chosen as recipients in MIC mode; insertion order is kept.
     */
    val selectedMicUidSet = linkedSetOf<Long>()
    /**
     * Created on first access; each item toggle is routed to `onMicMemberItemClick`.
     */
    val micMemberAdapter: GiftMicMemberAdapter by lazy {
        GiftMicMemberAdapter(onToggleSelect = { item -> onMicMemberItemClick(item) })
    }
    /**
     * Latest on-mic member list, sorted by seat position; select-all compares the selection
     * against it.
     */
    var micMemberItems: List<GiftMicMemberItem> = emptyList()

    // Alpha of the count button while it is disabled
    private val dimmedAlpha = 0.5f

    /**
     * Registers this instance as the showing one and stores the activity and target before
     * building the sheet.
     */
    fun show(activity: AppCompatActivity, targetUser: SendGiftTargetUserBean?) {
        showingRef = WeakReference(this)
        this.activityCtx = activity
        this.targetUser = targetUser
        // The binding is inflated only on the first show. On later shows its root is detached from
        // the previous parent, because an Android view can have only one parent and adding it
        // again would throw.
        if (!::vb.isInitialized) {
            vb = DialogGiftMenuBinding.inflate(LayoutInflater.from(activity))
            vb.vNavHeight.expandVirtualNavMargin(0f)
        } else {
            (vb.root.parent as? ViewGroup)?.removeView(vb.root)
        }
        // Fills the level bar before the sheet is built, so it is populated when the view
        // attaches.
        bindExpInfo()
        // The empty menu list leaves the custom view as the sheet's only content. The transparent
        // background and mask let the layout draw its own rounded panel.
        dialog = BottomMenu.build().apply {
            setMenuList(emptyArray<String>())
            setBottomNonSafetyAreaBySelf(true)
            show()
            setAllowInterceptTouch(true)
            setBackgroundColorRes(R.color.color_transparent)
            setMaskColor(activity.getColor(R.color.color_transparent))
            setRadius(24f.dip2px().toFloat())
            setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
            // Each bind fetches the menu, backpack and balance and wires the panel (classId 0).
            @Suppress("UNCHECKED_CAST")
            setCustomView(GiftMenuPopupViewOnBind(vb.root, 0, this@GiftMenuPopupView) as OnBindView<BottomDialog>)
        }
    }

    // ─── Backpack data ────────────────────────────────────────────────────

    suspend fun fetchBackpackData(): List<GiftBackpackItem> {
        // Without a logged-in user id no request is made and an empty list is returned.
        val uid = AuthManager.getLongUserId() ?: return emptyList()
        var backpack: List<GiftBackpackItem> = emptyList()
        // The request is built first and awaited inside runCatching. A failure is logged and
        // yields an empty list, and a null body is also mapped to an empty list.
        val request = RxHttp.get("/api/roomGift/backpack")
            .addQuery("uid", uid)
            .toAwaitResponse<List<GiftBackpackItem>?>()
        runCatching {
            request.await()
        }.onSuccess {
            backpack = it ?: emptyList()
        }.onFailure {
            LogUtils.e("gift_backpack_request_fail ${it.message}")
        }
        return backpack
    }

    fun getGiftCountOptionViews(): List<Pair<TextView, Int>> {
        // Returns an empty list until `ensureGiftCountPopup` has inflated the panel, so option
        // updates before that do nothing.
        val panel = giftCountBinding ?: return emptyList()
        return listOf(
            panel.tvGiftCount1 to giftCountOptions[0],
            panel.tvGiftCount7 to giftCountOptions[1],
            panel.tvGiftCount17 to giftCountOptions[2],
            panel.tvGiftCount77 to giftCountOptions[3],
            panel.tvGiftCount177 to giftCountOptions[4],
        )
    }

    /**
     * Creates the count popup once and reuses it. It returns early without an activity or when the
     * popup and its binding already exist.
     */
    fun ensureGiftCountPopup() {
        val context = activityCtx ?: return
        if (giftCountPopup != null && giftCountBinding != null) return

        giftCountBinding = LayoutGiftCountPanelBinding.inflate(LayoutInflater.from(context))
        // The final `true` makes the popup focusable; together with outside-touchable, a tap
        // outside dismisses it.
        giftCountPopup = PopupWindow(
            giftCountBinding!!.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isTouchable = true
            elevation = 4f.dip2px().toFloat()
            // However the popup is dismissed, the count button's selected state is cleared.
            setOnDismissListener { vb.btnGiftCount.isSelected = false }
        }
        val options = getGiftCountOptionViews()
        options.forEach { (view, value) ->
            view.setOnClickListener {
                // Taps are ignored while the count button is disabled for a single-send gift,
                // which keeps the count at 1.
                if (vb.btnGiftCount.isEnabled) {
                    selectedGiftCount = value
                    vb.tvBtnGiftCount.text = value.toString()
                    updateGiftCountOptionState(options)
                    hideGiftCountPanel()
                    // Re-runs the preview so the new multiplier shows at once. For example,
                    // choosing 7 makes the added experience seven times the gift's `expAddon`.
                    updateExpPreview()
                }
            }
        }
        updateGiftCountOptionState(options)
    }

    /**
     * Highlights only the option whose value equals `selectedGiftCount`. A value without a view,
     * such as 777, leaves every option unhighlighted.
     */
    fun updateGiftCountOptionState(options: List<Pair<TextView, Int>>) {
        val context = activityCtx ?: return
        val selectedColor = ContextCompat.getColor(context, R.color.color_gift_popup)
        val normalColor = ContextCompat.getColor(context, R.color.color_white)
        options.forEach { (view, value) ->
            val isSelected = value == selectedGiftCount
            view.isSelected = isSelected
            view.setTextColor(if (isSelected) selectedColor else normalColor)
        }
    }

    fun hideGiftCountPanel() {
        vb.btnGiftCount.isSelected = false
        giftCountPopup?.dismiss()
    }

    fun bindBalance(diamond: Long) {
        vb.tvGiftReload.viewFitLanguage()
        vb.textGold.text = diamond.format()
    }

    // ─── Exp / Level info ──────────────────────────────────────────────────

    fun bindExpInfo() {
        // Guards calls made before the binding exists.
        if (!::vb.isInitialized) return
        val info = RoomDataManager.userLevelInfo
        val exp = info?.currentExp ?: 0L
        val level = info?.level ?: 0
        val currentStart = info?.currentLevelStartExp ?: 0L
        val nextStart = info?.nextLevelStartExp ?: 0L
        // A null level info counts as not max level, but its bounds are both 0, so it falls to the
        // max-level branch.
        val isMaxLevel = info?.isReachMaxLevel == 1

        vb.tvGiftCurrentLevel.text = "Lv.$level"

        when {
            // Progress uses a 0–10000 scale. With start 1000, next 3000 and exp 1500, the total is
            // 2000 and progress is 500 × 10000 / 2000 = 2500. The tip then reports 1500 still
            // needed.
            !isMaxLevel && nextStart > currentStart -> {
                vb.tvGiftLevel.text = "Lv.${level + 1}"
                val levelTotal = (nextStart - currentStart).coerceAtLeast(1L)
                val progress = ((exp - currentStart).coerceIn(0L, levelTotal) * 10000f / levelTotal)
                    .toInt().coerceIn(0, 10000)
                val needed = (nextStart - exp).coerceAtLeast(0L)
                vb.pbGiftExp.progress = progress
                vb.pbGiftExpAddon.progress = progress
                vb.tvGiftExpTip.text = activityCtx?.getString(R.string.exp_to_next_level, needed.format())
                vb.tvGiftExpAddonTip.isVisible = false
                // The preview may then overwrite the add-on bar and tip set just above, based on
                // the selected gift.
                updateExpPreview()
            }
            else -> {
                vb.pbGiftExp.progress = 10000
                vb.pbGiftExpAddon.progress = 10000
                vb.tvGiftExpTip.text = "Max level reached"
                vb.tvGiftExpAddonTip.isVisible = false
                vb.tvGiftLevel.text = "Lv.Max"
            }
        }
    }

    fun updateExpPreview() {
        if (!::vb.isInitialized) return
        val info = RoomDataManager.userLevelInfo
        val exp = info?.currentExp ?: 0L
        val currentStart = info?.currentLevelStartExp ?: 0L
        val nextStart = info?.nextLevelStartExp ?: 0L
        val isMaxLevel = info?.isReachMaxLevel == 1
        when {
            !isMaxLevel && nextStart > currentStart -> {
                // With no selected gift, the count button is re-enabled and the add-on tip hidden.
                // The bars keep their previous values.
                val gift = giftPagerAdapter?.getSelectedGift(currentTabIndex) ?: run {
                    vb.btnGiftCount.isEnabled = true
                    vb.btnGiftCount.alpha = 1f
                    vb.tvGiftExpAddonTip.isVisible = false
                    return
                }
                // A single-send gift forces the count to 1, closes the picker, and dims and
                // disables the count button.
                if (gift.isSingleSendOnlyGift) {
                    enforceSingleGiftCount()
                    vb.btnGiftCount.isEnabled = false
                    vb.btnGiftCount.alpha = dimmedAlpha
                } else {
                    vb.btnGiftCount.isEnabled = true
                    vb.btnGiftCount.alpha = 1f
                }
                // Negative totals clamp to 0. For example, an addon of 20 with count 17 gives 340.
                val addExp = (gift.expAddon * selectedGiftCount).coerceAtLeast(0L)
                val levelTotal = (nextStart - currentStart).coerceAtLeast(1L)
                val baseProgress = ((exp - currentStart).coerceIn(0L, levelTotal) * 10000f / levelTotal.toFloat())
                    .toInt().coerceIn(0, 10000)
                // Clamped to the level span, so the preview caps at 10000. Continuing the example
                // (exp 1500, start 1000, total 2000), 1500 + 340 − 1000 = 840 gives 4200.
                val previewProgress =
                    (((exp + addExp - currentStart).coerceIn(0L, levelTotal) * 10000f / levelTotal.toFloat()))
                        .toInt().coerceIn(0, 10000)
                vb.pbGiftExp.progress = baseProgress
                vb.pbGiftExpAddon.progress = previewProgress
                vb.tvGiftExpTip.text = activityCtx?.getString(
                    R.string.exp_to_next_level,
                    (nextStart - exp).coerceAtLeast(0L).format()
                )
                vb.tvGiftExpAddonTip.text = "+${addExp.format()} exp"
                vb.tvGiftExpAddonTip.isVisible = true
            }
            else -> {
                vb.pbGiftExpAddon.progress = 10000
                vb.tvGiftExpAddonTip.isVisible = false
            }
        }
    }

    // ─── Tab / ViewPager logic ──────────────────────────────────────────────

    fun clearTabMediator() {
        // Needs `vb` to exist. The mediator and listener are removed before the tabs are cleared,
        // so none of them remain attached to the emptied tab layout.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        tabSelectedListener?.let { vb.vTabs.removeOnTabSelectedListener(it) }
        tabSelectedListener = null
        vb.vTabs.removeAllTabs()
    }

    fun updateSendMode(newMode: GiftSendMode, fromUser: Boolean) {
        sendMode = newMode
        // Only remember the mode when no single target user is set
        if (targetUser == null) {
            // A user-specific send keeps the remembered room-wide mode unchanged.
            lastSendMode = newMode
        }
        // Without an activity, only the mode fields are updated and the views stay untouched.
        if (activityCtx == null) return
        val isMic = newMode == GiftSendMode.MIC
        vb.tvSendToMicMode.isSelected = isMic
        vb.tvSendToAllMode.isSelected = !isMic
        vb.ivSendToMicMode.isSelected = isMic
        vb.ivSendToAllMode.isSelected = !isMic
        // ALL mode drops any mic selection and empties the adapter's list.
        if (!isMic) {
            selectedMicUidSet.clear()
            micMemberAdapter.items.clear()
            micMemberAdapter.items.addAll(emptyList())
            micMemberAdapter.selectedUidSet.clear()
            micMemberAdapter.selectedUidSet.addAll(selectedMicUidSet)
            micMemberAdapter.notifyDataSetChanged()
        }
        if (isMic) {
            // Selects everyone when the user switched modes or nothing was selected. Otherwise it
            // keeps the existing selection, limited to members still on mic.
            refreshMicMemberList(fromUser || selectedMicUidSet.isEmpty(), false)
        }
    }

    /**
     * Builds items from the mic queue map and skips seats with no member or no uid. The result is
     * ordered by seat index, whatever the map's key order.
     */
    fun refreshMicMemberList(isDefaultSelectAll: Boolean, preserveLegacySelection: Boolean) {
        val items = buildList {
            val memberMap = RoomDataManager.mMicQueueMemberMap
            val count = memberMap.size()
            for (i in 0 until count) {
                val micIndex = memberMap.keyAt(i)
                val member = memberMap.valueAt(i)?.mMember ?: continue
                val uid = member.uid ?: continue
                add(
                    GiftMicMemberItem(
                        uid = uid,
                        position = micIndex,
                        avatar = member.avatar,
                        nickname = member.nickname
                    )
                )
            }
        }.sortedBy { it.position }
        micMemberItems = items
        val validSet = items.map { it.uid }.toSet()
        // Keeps the intersection of the old selection and the current members when not forced to
        // select all and a selection (or `preserveLegacySelection`) exists. For example, a
        // selection of {5, 9} with members {5, 7} becomes {5}. In every other case, all current
        // members are selected.
        if (!isDefaultSelectAll && (selectedMicUidSet.isNotEmpty() || preserveLegacySelection)) {
            selectedMicUidSet.retainAll(validSet)
        } else {
            selectedMicUidSet.clear()
            selectedMicUidSet.addAll(validSet)
        }
        // Copies the list and selection into the adapter's own collections before the redraw.
        micMemberAdapter.items.clear()
        micMemberAdapter.items.addAll(micMemberItems)
        micMemberAdapter.selectedUidSet.clear()
        micMemberAdapter.selectedUidSet.addAll(selectedMicUidSet)
        micMemberAdapter.notifyDataSetChanged()
    }

    fun onMicMemberItemClick(item: GiftMicMemberItem) {
        // Toggles the uid in this class's set before the adapter redraws.
        if (selectedMicUidSet.contains(item.uid)) selectedMicUidSet.remove(item.uid) else selectedMicUidSet.add(item.uid)
        micMemberAdapter.notifyDataSetChanged()
    }

    private fun onMicMemberSelectAllClick() {
        // Toggles between all and none. Only an exact match with the current member set clears it;
        // any partial selection becomes all.
        val validSet = micMemberItems.map { it.uid }.toSet()
        if (selectedMicUidSet == validSet) {
            selectedMicUidSet.clear()
        } else {
            selectedMicUidSet.clear()
            selectedMicUidSet.addAll(validSet)
        }
        micMemberAdapter.notifyDataSetChanged()
    }

    /**
     * Resets the count to 1, updates the label, and refreshes the option highlights (a no-op
     * before the picker exists).
     */
    fun enforceSingleGiftCount() {
        selectedGiftCount = 1
        vb.tvBtnGiftCount.text = selectedGiftCount.toString()
        hideGiftCountPanel()
        updateGiftCountOptionState(getGiftCountOptionViews())
    }

    fun hide() {
        // Hides without clearing state, so the next `show` reuses the binding and selections.
        dialog?.hide()
        if (showingRef?.get() === this) showingRef = null
    }

    /** Dismisses the menu, then runs block. */
    fun dismissWithCallback(block: () -> Unit) {
        // `block` runs synchronously after the dismiss call, even when `currentDialog` is null.
        currentDialog?.dismiss()
        block()
    }

    /**
     * Clears the selection state and references to the activity and popup so a later `show` starts
     * fresh. The binding itself stays inflated and is reused.
     */
    fun release() {
        if (showingRef?.get() === this) showingRef = null
        currentDialog?.dismiss()
        currentDialog = null
        giftPagerAdapter = null
        cachedGiftVersion = null
        targetUser = null
        selectedGiftCount = 1
        giftCountPopup?.dismiss()
        giftCountPopup = null
        giftCountBinding = null
        selectedMicUidSet.clear()
        micMemberItems = emptyList()
        sendMode = GiftSendMode.MIC
        // Brings the shared remembered mode back to MIC, along with this instance's own mode.
        lastSendMode = sendMode
        if (::vb.isInitialized) {
            // Unregisters the page callback and the tab wiring before detaching the root from its
            // parent.
            pageChangeCallback?.let { vb.vpGiftContent.unregisterOnPageChangeCallback(it) }
            clearTabMediator()
            (vb.root.parent as? ViewGroup)?.removeView(vb.root)
        }
        pageChangeCallback = null
        activityCtx = null
    }
}
