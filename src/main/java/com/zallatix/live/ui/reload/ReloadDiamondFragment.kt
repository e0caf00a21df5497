/*
 * Shows a list of diamond-to-coin exchange offers and exchanges diamonds when an offer is tapped.
 * fetchData loads the offers and current balances, fills the adapter and writes the balances into
 * the shared BalanceManager. A tap runs exchangeDiamonds, which posts the exchange, applies the
 * returned balances, broadcasts EBUpdateMe and reloads the list. After each balance update, a host
 * ReloadActivity that is on the diamond tab redraws its balance. The view binding exists only
 * between onViewCreated and onDestroyView, and the network coroutines run in the view's lifecycle
 * scope.
 */
package com.zallatix.live.ui.reload

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentReloadDiamondBinding
import com.zallatix.live.common.events.EBUpdateMe
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.ExChangeItem
import com.zallatix.live.dto.ExchangeResult
import com.zallatix.live.dto.ReloadExchangeBean
import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.base.BaseFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.retry

class ReloadDiamondFragment : BaseFragment() {

    interface ReloadActionHost {

    }

    private var actionHost: ReloadActionHost? = null
    /**
     * Created on first use; a tap exchanges that item's diamond amount, or 0.0 when the item has
     * none.
     */
    private val diamondAdapter by lazy { ReloadDiamondAdapter { exchangeDiamonds(it.diamond ?: 0.0) } }
    private var _binding: FragmentReloadDiamondBinding? = null
    /**
     * Throws when read while _binding is null, that is before onViewCreated or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun fetchData() {
        // viewLifecycleOwner throws if there is no view yet, so this must be called while the view
        // exists; the request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Network or parsing errors end up in onFailure and show a toast instead of crashing.
            runCatching {
                RxHttp.get("/api/exchange/diamond2CoinList")
                    .toAwaitResponse<ReloadExchangeBean>()
                    .retry()
                    .await()
            }.onSuccess { bean ->
                diamondAdapter.submitList(bean.list ?: emptyList())
                // A missing coin balance keeps the current value, but a missing diamond balance is
                // reset to 0.0 on the next line.
                BalanceManager.balanceCoin = (bean.balance?.balanceCoin ?: BalanceManager.balanceCoin).toLong()
                val diamond = bean.balance?.balanceDiamond ?: 0.0
                BalanceManager.balanceDiamond = diamond
                (actionHost as ReloadActivity?)?.let {
                    BalanceManager.balanceDiamond = diamond
                    // The cast above requires the host to be a ReloadActivity or null; the balance
                    // view is redrawn only while the diamond tab is showing.
                    if (it.currentTab == ReloadActivity.ReloadTab.DIAMOND) {
                        it.bindCurrentBalance()
                    }
                }
            }.onFailure {
                // Shows the error's own message when there is one, otherwise the generic text.
                ToastTools.show(it.message ?: getString(R.string.something_wrong))
            }
        }
    }


    /**
     * Needs binding, so it can only run once onViewCreated has assigned it.
     */
    override fun initViews() {
        // RecyclerViews
        binding.rvDiamondProducts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDiamondProducts.adapter = diamondAdapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the context does not implement ReloadActionHost; cleared again in
        // onDetach.
        actionHost = context as? ReloadActionHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the root is returned; onViewCreated binds that same view again to keep the binding.
        return FragmentReloadDiamondBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super so that anything the base onViewCreated runs can already read
        // binding.
        _binding = FragmentReloadDiamondBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Drops the view references so the fragment does not hold a destroyed view.
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        actionHost = null
        super.onDetach()
    }

    /**
     * Posts the amount as form field "diamond", without retry. On success it applies the balances,
     * posts EBUpdateMe, starts a list reload and shows a success toast. The toast does not wait
     * for the reload to finish.
     */
    private fun exchangeDiamonds(diamond: Double) {
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                RxHttp.postForm("/api/exchange/diamond2Coin")
                    .add("diamond", diamond)
                    .toAwaitResponse<ExchangeResult>()
                    .await()
            }.onSuccess {
                loadingDialog.dismiss()
                // Apply server-provided balances, keeping the current ones where missing.
                BalanceManager.balanceCoin = it.balanceCoin ?: BalanceManager.balanceCoin
                val diamond = it.balanceDiamond ?: BalanceManager.balanceDiamond
                BalanceManager.balanceDiamond = diamond
                (actionHost as ReloadActivity?)?.let {
                    BalanceManager.balanceDiamond = diamond
                    if (it.currentTab == ReloadActivity.ReloadTab.DIAMOND) {
                        it.bindCurrentBalance()
                    }
                }
                // Lets subscribers on the default EventBus refresh their user data.
                EventBus.getDefault().post(EBUpdateMe())
                // Reload diamond list / balance preview to reflect server state
                viewLifecycleOwner.lifecycleScope.launch {
                    // Same request as fetchData, with retry; a failure here only shows a toast and
                    // does not undo the exchange.
                    runCatching {
                        RxHttp.get("/api/exchange/diamond2CoinList")
                            .toAwaitResponse<ReloadExchangeBean>()
                            .retry()
                            .await()
                    }.onSuccess { bean ->
                        diamondAdapter.submitList(bean.list ?: emptyList<ExChangeItem>())
                        BalanceManager.balanceCoin = (bean.balance?.balanceCoin ?: BalanceManager.balanceCoin).toLong()
                        // Unlike the exchange result, a missing diamond balance here becomes 0.0
                        // rather than keeping the current value.
                        val diamond = bean.balance?.balanceDiamond ?: 0.0
                        BalanceManager.balanceDiamond = diamond
                        (actionHost as ReloadActivity?)?.let {
                            BalanceManager.balanceDiamond = diamond
                            if (it.currentTab == ReloadActivity.ReloadTab.DIAMOND) {
                                it.bindCurrentBalance()
                            }
                        }
                    }.onFailure {
                        ToastTools.show(it.message ?: getString(R.string.something_wrong))
                    }
                }
                ToastTools.show(getString(R.string.operation_successful))
            }.onFailure {
                // The dialog is dismissed on failure as well, so it never stays open after the
                // request ends.
                loadingDialog.dismiss()
                ToastTools.show(it.message ?: getString(R.string.something_wrong))
            }
        }
    }
}
