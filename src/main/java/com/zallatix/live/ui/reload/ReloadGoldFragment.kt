/*
 * Shows top-up products grouped into payment-channel sections, with a country selector when more
 * than one country is offered. A response from the list request in fetchData or from a country
 * change flows into bindTopUpData, which turns categories into ReloadChannelSection rows and hands
 * them to the section adapter. Product and channel taps go to the attached context through
 * ReloadActionHost. The last country list and the chosen country code persist between binds and
 * feed the country popup. The binding is set in onViewCreated before super runs, and bindTopUpData
 * returns early once the view is gone.
 */
package com.zallatix.live.ui.reload

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentReloadGoldBinding
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.CountryChargeItem
import com.zallatix.live.dto.TopUPListBean
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.base.BaseFragment
import kotlinx.coroutines.launch
import rxhttp.retry

class ReloadGoldFragment : BaseFragment() {
    /**
     * Implemented by the hosting context; the fragment only forwards taps and never handles
     * purchase or expansion itself.
     */
    interface ReloadActionHost {
        fun onGoldProductClick(product: ReloadProduct)
        fun onProductExpandClick(item: ReloadChannelSection)
    }

    private var _binding: FragmentReloadGoldBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView; async callbacks must use
     * _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Created in initViews; bindTopUpData writes its expanded positions and submits the rows.
     */
    private lateinit var sectionAdapter: ReloadGoldSectionAdapter

    private val countryPopup by lazy {
        ReloadCountrySelectPopupView()
    }

    /**
     * Replaced only by a non-empty server list, so a response without countries keeps the previous
     * ones for the popup.
     */
    private var countryTopUpChannelList: List<CountryChargeItem> = emptyList()
    /**
     * Compared in onCountrySelected so picking the current country sends no request.
     */
    private var selectedCountryCode: String? = null

    private var actionHost: ReloadActionHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the context does not implement the interface, and taps are then ignored.
        actionHost = context as? ReloadActionHost
    }

    override fun onDestroyView() {
        // Closes the popup so its dialog does not outlive the view.
        countryPopup.dialog?.dismiss()
        countryPopup.dialog = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        actionHost = null
        super.onDetach()
    }

    fun bindTopUpData(bean: TopUPListBean?, currentCountryCode: String?) {
        // A request that finishes after the view is destroyed is dropped here.
        val binding = _binding ?: return
        bean?.countryTopUpChannelList?.takeIf { it.isNotEmpty() }?.let { countryTopUpChannelList = it }
        val list = countryTopUpChannelList
        // With zero or one country the selector is hidden and disabled, e.g. a list of size 1
        // gives GONE.
        val showCountry = list.size > 1
        binding.llCountrySelect.visibility = if (showCountry) View.VISIBLE else View.GONE
        binding.llCountrySelect.isEnabled = showCountry

        if (!showCountry) {
            binding.ivCountryFlag.setImageDrawable(null)
            binding.ivCountryFlag.visibility = View.GONE
        }

        // Precedence: the caller's code, then the server's last channel, then the first listed
        // country; blank values fall through to the next option.
        selectedCountryCode = currentCountryCode?.takeIf { it.isNotBlank() }
            ?: bean?.lastCountryTopUpChannel?.countryCode?.takeIf { it.isNotBlank() }
                ?: list.firstOrNull()?.countryCode?.takeIf { it.isNotBlank() }

        // A country matching either code supplies the flag; otherwise the same fallbacks as the
        // code apply.
        val flagUrl = list.firstOrNull { it.countryCode == currentCountryCode || it.countryCode == selectedCountryCode }?.countryUrl?.takeIf { it.isNotBlank() }
            ?: bean?.lastCountryTopUpChannel?.countryUrl?.takeIf { it.isNotBlank() }
            ?: list.firstOrNull()?.countryUrl?.takeIf { it.isNotBlank() }
        if (flagUrl.isNullOrBlank()) {
            binding.ivCountryFlag.visibility = View.GONE
            binding.ivCountryFlag.setImageDrawable(null)
        } else {
            binding.ivCountryFlag.visibility = View.VISIBLE
            ImageTools.loadImage(binding.ivCountryFlag.context, binding.ivCountryFlag, flagUrl, null)
        }

        val items = bean?.categoryProduct?.mapNotNull { category ->
            val rawProducts = category.productList.orEmpty()
            val products = rawProducts.mapNotNull { product ->
                val id = product.productId ?: return@mapNotNull null
                ReloadProduct(
                    productId = id,
                    coins = product.coins ?: 0L,
                    priceLabel = "${product.currency} ${product.price}",
                    channelName = category.name.orEmpty(),
                    channelIconUrl = category.iconUrl,
                    rechargeApiUrl = category.rechargeApiUrl,
                    payType = category.type
                )
            }
            // An empty category is dropped unless it is a coin agency, which keeps its section
            // with no products.
            if (products.isEmpty() && !category.isCoinAgency) {
                null
            } else {
                ReloadChannelSection(
                    name = category.name.orEmpty(),
                    desc = category.desc,
                    iconUrl = category.iconUrl,
                    isGooglePay = category.isGooglePay,
                    payType = category.type,
                    isExpand = category.isExpand == true,
                    rechargeApiUrl = category.rechargeApiUrl,
                    products = products
                )
            }
        }.orEmpty()

        // Sections start expanded or collapsed as the server marks them.
        val expandedPositions = sectionAdapter.expandedPositions
        // Indices refer to the filtered items list, so they line up with the list submitted below.
        expandedPositions.clear()
        items.forEachIndexed { index, section ->
            if (section.isExpand) {
                expandedPositions.add(index)
            }
        }
        sectionAdapter.submitList(items)
    }

    override fun fetchData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The stored currency is sent only when non-empty; otherwise the request has no query.
            val cc = SPUtils.getInstance().getString("K_O_P_C", "")
            val queryParams = HashMap<String, String>()
            if (cc.isNotEmpty()) {
                queryParams["currency"] = cc
            }
            RxHttp.get("/api/topUp/list")
                .apply { queryParams.forEach { (key, value) -> addQuery(key, value) } }
                .toAwaitResponse<TopUPListBean?>()
                .retry()
                .runCatching { await() }
                .onSuccess { bindTopUpData(it, null) }
                .onFailure { ToastTools.show(it.message ?: getString(R.string.something_wrong)) }
        }
    }

    private fun onCountrySelected(item: CountryChargeItem) {
        val cc = item.countryCode?.takeIf { it.isNotBlank() } ?: return
        if (cc == selectedCountryCode) return
        // The dialog is dismissed on both success and failure.
        loadingDialog.show()
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.get("/api/topUp/selectCountry")
                .addQuery("countryCode", cc)
                .toAwaitResponse<TopUPListBean?>()
                .retry()
                .runCatching { await() }
                .onSuccess {
                    loadingDialog.dismiss()
                    // Passing cc puts the picked country first in the selection order.
                    bindTopUpData(it, cc)
                }
                .onFailure {
                    loadingDialog.dismiss()
                    ToastTools.show(it.message ?: getString(R.string.something_wrong))
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the view inflated in onCreateView; it is assigned before super so base-class setup
        // can reach the views.
        _binding = FragmentReloadGoldBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated binding is discarded; only its root is returned and rebound later.
        return FragmentReloadGoldBinding.inflate(inflater, container, false).root
    }

    override fun initViews() {
        val ctx = requireContext()
        sectionAdapter = ReloadGoldSectionAdapter(
            appContext = ctx,
            onProductClick = { product -> actionHost?.onGoldProductClick(product) },
            onChannelClick = { section -> actionHost?.onProductExpandClick(section) }
        )

        binding.rvProducts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProducts.adapter = sectionAdapter

        binding.llCountrySelect.setOnClickListener {
            // The popup receives the current countries and selection, and a pick goes through
            // onCountrySelected.
            countryPopup.show(countryTopUpChannelList, selectedCountryCode) { country -> onCountrySelected(country) }
        }
    }

}
