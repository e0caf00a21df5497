/*
 * Shows a pageable list of VIP levels fetched from "/api/vip/vipList" and lets the user buy or
 * renew the level on the current page through "/api/vip/buy". The list request fills vipList,
 * builds the pager and tabs, then shows the buy button. Page changes run updateFooter, which sets
 * currentLevel and the footer text from the selected VipInfo. The buy click sends currentLevel, so
 * the button stays hidden until the list has loaded and updateFooter has run at least once. A
 * successful purchase rewrites the expiry strings in vipList, refreshes the footer and updates
 * UserManager, BalanceManager and EventBus listeners.
 */
package com.zallatix.live.ui.vip

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivitySvipbuyBinding
import com.zallatix.live.common.events.EBUpdateMe
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.ext.statusBarMode
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.dto.BuyVipResp
import com.zallatix.live.dto.VipInfo
import com.zallatix.live.dto.VipListResp
import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.manager.UserManager
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.net.http.getCode
import com.zallatix.live.net.http.getMsg
import com.zallatix.live.rxhttp.RxHttpFormParam
import com.zallatix.live.rxhttp.RxHttpNoBodyParam
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.reload.ReloadActivity
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.parse.OkResponseParser

@OptIn(ExperimentalStdlibApi::class)
class SVIPBuyActivity : BaseActivity() {

    /**
     * Inflated on first access, so vb.root is only created when onCreate passes it to
     * setContentView.
     */
    val vb: ActivitySvipbuyBinding by lazy {
        ActivitySvipbuyBinding.inflate(layoutInflater)
    }
    /**
     * Shared by the pager adapter, updateFooter and the buy result handler; its items are changed
     * in place when expiry dates change.
     */
    private var vipList: List<VipInfo> = emptyList()
    /**
     * Both stay null if the list request fails or returns no items; onDestroy only releases them
     * when set.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * The VipInfo id of the page shown last, sent as "nobleId"; stays 0 until updateFooter finds
     * an item.
     */
    private var currentLevel: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarMode(false)
        vb.footer.expandVirtualNavMargin(0f)
        setContentView(vb.root)
        vb.ivBack.setOnClickListener { finish() }
    }
    /**
     * 更新 Tab 样式（选中/未选中）
     */
    private fun updateVipTab(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Does nothing when the tab has no custom view or the view has no tvVipTab; selected tabs
        // get color_FFEE92 at 14sp, others the unselected color at 12sp.
        tab?.customView?.let { view ->
            val textView = view.findViewById<TextView>(R.id.tvVipTab) ?: return@let
            // 设置文字颜色
            val colorResId = if (isSelected) {
                R.color.color_FFEE92  // 选中
            } else {
                R.color.color_vip_tab_unselected  // 未选中
            }
            textView.setTextColor(getColor(colorResId))
            // 设置文字大小
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isSelected) 14f else 12f)
            // 强制重新布局和绘制
            textView.requestLayout()
            textView.invalidate()
            tab.customView?.requestLayout()
            tab.customView?.invalidate()
            // 强制刷新 TabLayout
            vb.tabLayout.post {
                vb.tabLayout.requestLayout()
            }
        }
    }

    override fun onDestroy() {
        // 清理资源
        pageChangeCallback?.let {
            // Removes the listener added in initViews so the pager no longer calls updateFooter
            // after the activity is destroyed.
            vb.viewPager.unregisterOnPageChangeCallback(it)
        }
        tabLayoutMediator?.detach()
        super.onDestroy()
    }
    override fun initViews() {
        // 升级按钮点击
        vb.btnBuy.setOnClickListener {
            // Both success and failure handlers dismiss this dialog.
            loadingDialog.show()
            lifecycleScope.launch {
                val param = RxHttpFormParam(FormParam("/api/vip/buy", Method.POST))
                // currentLevel comes from the last updateFooter call, so the purchase targets the
                // level of the page shown.
                param.add("nobleId", currentLevel)
                // 若声明类型为 OkResponse<T>，则按其中的 T 解析
                val type = typeOf<BuyVipResp>().javaType
                // Unwraps OkResponse<T> to T and wraps the parser in OkResponseParser; for a plain
                // class such as BuyVipResp the type is not parameterized, dataType equals type and
                // the plain parser is used.
                val dataType = (type as? ParameterizedType)
                    ?.takeIf { it.rawType == OkResponse::class.java }
                    ?.actualTypeArguments?.get(0) ?: type
                val parser = ResponseParser<BuyVipResp>(dataType)
                val call = param.toAwait(if (dataType != type) OkResponseParser(parser) else parser)
                runCatching { call.await() as BuyVipResp }
                    .onSuccess { data ->
                        loadingDialog.dismiss()
                        ToastTools.show(R.string.buy_successful)
                        // The bought level gets the new expiry and every other level has its
                        // expiry cleared, so only one page reads as renewable.
                        data.userVipInfo?.let { info ->
                            vipList.forEach { vip ->
                                if (vip.id == info.vipLevel) {
                                    vip.expireDateString = info.expireDateString
                                    vb.tvExpired.show()
                                    vb.tvExpired.text = vip.expireDateString
                                } else {
                                    vip.expireDateString = null }
                            }
                        }
                        // Recomputes the button text and price for the visible page; a just-bought
                        // page now switches from become_vip to renew.
                        updateFooter(vb.viewPager.currentItem)
                        // Falls back to level 0 when the response carries no userVipInfo.
                        UserManager.vipLevel = data.userVipInfo?.vipLevel?:0
                        data.userBalance?.balanceCoin?.let {
                            BalanceManager.balanceCoin = it.toLong()
                        }
                        EventBus.getDefault().post(EBUpdateMe())
                    }
                    .onFailure {
                        loadingDialog.dismiss()
                        val code = it.getCode()
                        val msg = it.getMsg()
                        // Code 201001 opens a confirm dialog whose action starts ReloadActivity;
                        // any other failure only shows the message as a toast.
                        if (201001 == code) {
                            val tip = getString(R.string.Insufficient_balance_tip)
                            val dialog = CustomDialog.show(
                                ConfirmDialogOnBind("", tip, false, {
                                    startActivity(Intent(this@SVIPBuyActivity, ReloadActivity::class.java))
                                    Unit
                                }, R.layout.dialog_confirm)
                            )
                            dialog.setMaskColor(getColor(R.color.color_black_60))
                            dialog.setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
                        } else {
                            ToastTools.show(msg.toString())
                        }
                    }
            }
        }
        // Hidden until the list loads, since a click before then would send currentLevel 0.
        vb.btnBuy.hide()
        // 请求 VIP 列表
        lifecycleScope.launch {
            val param = RxHttpNoBodyParam(NoBodyParam("/api/vip/vipList", Method.GET))
            // 若声明类型为 OkResponse<T>，则按其中的 T 解析
            val type = typeOf<VipListResp>().javaType
            val dataType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val parser = ResponseParser<VipListResp>(dataType)
            val call = param.toAwait(if (dataType != type) OkResponseParser(parser) else parser)
            runCatching { call.await() as VipListResp }
                .onSuccess { data ->
                    vipList = data.vipList ?: vipList

                    // Stores the user's expiry on the matching level so updateFooter treats that
                    // page as a renewal.
                    data.userVipInfo?.let { info ->
                        vipList.find { it.id == info.vipLevel }?.let {
                            it.expireDateString = info.expireDateString
                            vb.tvExpired.show()
                            vb.tvExpired.text = info.expireDateString
                        }
                    }
                    // 0 when there is no userVipInfo, which usually matches no id and so starts on
                    // the first page.
                    val curLevel = data.userVipInfo?.vipLevel ?:0
                    if(vipList.isNotEmpty()){
                        // With an empty list nothing below runs, so the pager stays empty and the
                        // buy button stays hidden.
                        vb.viewPager.adapter = SvipPagerAdapter(this@SVIPBuyActivity, vipList)
                        // 优化性能
                        vb.viewPager.offscreenPageLimit = 1 // 预加载左右页面
                        // 绑定 TabLayout
                        tabLayoutMediator = TabLayoutMediator(
                            vb.tabLayout,
                            vb.viewPager
                        ) { tab, position ->
                            // 这里会在 onTabSelected/onTabUnselected 中统一设置样式
                        }.apply { attach() }
                        // 设置初始选中 Tab 的样式
                        for (i in 0 until vb.tabLayout.tabCount) {
                            // Styles each tab once after attach, since the listener below only
                            // reacts to later selection changes.
                            updateVipTab(vb.tabLayout.getTabAt(i), i == vb.tabLayout.selectedTabPosition)
                        }
                        vb.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab) = updateVipTab(tab, true)
                            override fun onTabUnselected(tab: TabLayout.Tab) = updateVipTab(tab, false)
                            override fun onTabReselected(tab: TabLayout.Tab) {}
                        })

                        // 页面切换监听
                        val callback = object : ViewPager2.OnPageChangeCallback() {
                            // Keeps currentLevel and the footer in step with the page the user
                            // swipes to.
                            override fun onPageSelected(position: Int) {
                                updateFooter(position)
                            }
                        }
                        vb.viewPager.registerOnPageChangeCallback(callback)
                        pageChangeCallback = callback

                        // Fills the footer for page 0 first; if the jump below changes the page,
                        // the page callback updates it again.
                        updateFooter(0)
                        // 根据当前等级滚动到对应页面
                        if (vipList.isNotEmpty()) {
                            // Example: ids [1, 2, 3] and curLevel 2 give index 1; curLevel 0 makes
                            // indexOfFirst return -1, which takeIf turns into null and so 0.
                            val targetIndex = vipList.indexOfFirst { it.id == curLevel }.takeIf { it >= 0 } ?: 0
                            val clampedIndex = targetIndex.coerceIn(0, vipList.size - 1)
                            if (clampedIndex != vb.viewPager.currentItem) {
                                vb.viewPager.setCurrentItem(clampedIndex, false)
                            }
                        }

                        // Shown only now that currentLevel holds a real level id.
                        vb.btnBuy.show()
                    }
                }
                .onFailure {
                    // Leaving the page cancels the request; that is no error to show.
                    if (it !is CancellationException) ToastTools.show(it.getMsg().toString())
                }
        }
    }

    private fun updateFooter(index: Int) {
        // Returns without changes for an index outside vipList, leaving currentLevel and the
        // footer as they were.
        val vip = vipList.getOrNull(index) ?: return
        val buyDays = vipList.getOrNull(index)?.buyGoldNum ?:0L
        val renewDays = vipList.getOrNull(index)?.renewGoldNum ?:0L
        // A null or empty expiry means the level is not held, so the footer offers a purchase.
        val isBuy = vip.expireDateString.isNullOrEmpty()
        // Example: buyGoldNum 300 and renewGoldNum 200 with an expiry set show 200 and the renew
        // text; without an expiry they show 300 and become_vip.
        val days = if(!isBuy) renewDays else buyDays
        currentLevel = vipList.getOrNull(index)?.id ?:0
        vb.btnBuy.text = getString(if(isBuy) R.string.become_vip else R.string.renew)
        vb.tvDaysLeft.text = getString(R.string.svip_days_format, days.toString())
        if(isBuy){
            vb.tvExpired.hide()
        }else{
            vb.tvExpired.show()
            vb.tvExpired.text = vip.expireDateString
        }
    }

}
