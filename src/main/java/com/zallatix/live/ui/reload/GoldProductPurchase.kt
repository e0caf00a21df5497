/*
 * Starts a billing purchase by handing the product's id and the activity to the activity's shared
 * GooglePayFlow.
 */
package com.zallatix.live.ui.reload

/** 通过 Google Pay 购买金币商品。 */
internal class GoldProductPurchase(
    private val activity: ReloadActivity,
    private val product: ReloadProduct,
) {
    suspend operator fun invoke() {
		val googlePayFlow = activity.googlePayFlow
		val googleProductId = product.productId
		googlePayFlow.buy(googleProductId, activity)
    }
}
