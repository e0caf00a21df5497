/*
 * Posts the product's id as a form field to the given URL, reads a PayResp and opens its jump URL
 * in AppWebActivity. The caller shows the loading dialog first, and this class dismisses it on
 * both success and failure.
 */
package com.zallatix.live.ui.reload

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.PayResp
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.web.AppWebActivity

/** 通过接口下单金币商品，成功后打开返回的支付页面。 */
internal class GoldProductPayRequest(
    private val apiUrl: String,
    private val product: ReloadProduct,
    private val activity: ReloadActivity,
) {
    suspend operator fun invoke() {
        runCatching {
            RxHttp.postForm(apiUrl)
                .add("productId", product.productId)
                .toAwaitResponse<PayResp>()
                .await()
        }.onSuccess { payResp ->
            activity.loadingDialog.dismiss()
            // A null or blank jumpUrl opens nothing, so the user stays on the product list with
            // the dialog already closed.
            payResp.jumpUrl?.takeIf { it.isNotBlank() }?.let {
                AppWebActivity.start(activity, it, false)
            }
        }.onFailure { error ->
            activity.loadingDialog.dismiss()
            // A failure with no message falls back to the generic something_wrong string.
            ToastTools.show(error.message ?: activity.getString(R.string.something_wrong))
        }
    }
}
