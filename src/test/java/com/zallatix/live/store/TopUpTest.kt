/*
 * Drives the coin top-up flows end to end under Robolectric, against the in-process store server
 * that LocalBackend exposes and that the app is pointed at before each test. PaidBillingClient
 * stands in for Play Billing: each launched flow records a matching Play purchase in the server's
 * store and then hands the purchase to GooglePayHelper, so the app's verify, credit and consume
 * path runs as it would after a real payment. Setup resets the billing flag, the local pay table
 * and the store's countries, so each test starts from one US country with a Google Play package
 * and a Web Pay package. The tests then go through the UI via AppHost: open the top-up screen, tap
 * a package, exchange diamonds or switch country, and check the balances, the server's orders and
 * the local pay rows.
 */
package com.zallatix.live.store

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.*
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.common.google.GooglePayDbHelper
import com.zallatix.live.common.google.GooglePayHelper
import com.zallatix.live.common.google.GooglePayLoopCheck
import com.zallatix.live.db.PayTable
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import com.zallatix.live.server.StoreApi
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.reload.ReloadActivity
import com.zallatix.live.ui.web.AppWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A billing client that answers paid, for tests only: it knows every product the app asks for,
 * and a launched billing flow ends in a purchase that Play (the server's stand-in) then knows of.
 */
class PaidBillingClient(private val shop: StoreApi) : BillingClient() {
    /**
     * Every callback is posted to the main looper rather than called inline, so the app gets
     * answers asynchronously, after the call returns, and the host's run loops deliver them.
     */
    private val main = Handler(Looper.getMainLooper())
    private fun ok() = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
    /**
     * Counts consumeAsync calls; the paid test expects exactly one per purchase.
     */
    var consumed = 0

    /**
     * let {} turns post's Boolean result into the Unit that startConnection returns.
     */
    override fun startConnection(listener: BillingClientStateListener) = main.post { listener.onBillingSetupFinished(ok()) }.let {}
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Takes the first requested product and, of its zza and zzb values, the first that is not
        // ProductType.INAPP, as the id; if both equal INAPP, first throws NoSuchElementException.
        val id = ((params.zza() as List<*>).first() as QueryProductDetailsParams.Product).let { p -> listOf(p.zza(), p.zzb()).first { it != ProductType.INAPP } }
        // Every product gets the same price: 990000 micros, that is 0.99 USD, matching the
        // coins_100 package set up in the test.
        val json = """{"productId":"$id","type":"inapp","title":"$id","name":"$id","description":"","skuDetailsToken":"t",
            "oneTimePurchaseOfferDetails":{"priceAmountMicros":990000,"priceCurrencyCode":"USD","formattedPrice":"$0.99","offerIdToken":"o"}}"""
        // ProductDetails has no public constructor, so its String constructor is made accessible
        // and called with the JSON above.
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
        main.post { listener.onProductDetailsResponse(ok(), mutableListOf(details)) }
    }
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val productId = params.zzh().first().let { (it as BillingFlowParams.ProductDetailsParams).zza().productId }
        val token = "paid-token-" + params.zzc()
        // The Play purchase is stored under the store's lock before the app learns of the
        // purchase, so by the time the app asks the server to verify the token, the server already
        // knows it.
        synchronized(LocalBackend.server.store()) { shop.playPurchases[token] = StoreApi.PlayPurchase(params.zzc(), productId) }
        val purchase = Purchase("""{"orderId":"GPA.${params.zzc()}","packageName":"${activity.packageName}","productId":"$productId",
            "purchaseTime":1,"purchaseState":0,"purchaseToken":"$token","obfuscatedAccountId":"${params.zzc()}","obfuscatedProfileId":"${params.zzd()}","acknowledged":false}""", "")
        // Like Play, the purchase reaches the app through the update listener after
        // launchBillingFlow has returned OK, not through the return value.
        main.post { GooglePayHelper.onPurchasesUpdated(ok(), mutableListOf(purchase)) }
        return ok()
    }
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        consumed++
        main.post { listener.onConsumeResponse(ok(), params.purchaseToken) }
    }
    /**
     * Play reports no earlier purchases, so only the purchase from the launched flow is in play.
     */
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) = main.post { listener.onQueryPurchasesResponse(ok(), mutableListOf()) }.let {}
    override fun isReady() = true
    override fun getConnectionState() = ConnectionState.CONNECTED
    override fun endConnection() {}
    override fun isFeatureSupported(feature: String) = ok()
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = ok()
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = ok()
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = ok()
    override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) {}
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) {}
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) {}
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) {}
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) {}
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) {}
    override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) {}
    override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) {}
    override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) {}
    override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) {}
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopUpTest {
    /**
     * The store is shared with the server across tests, hence the resets in setup.
     */
    private val shop = LocalBackend.server.store().shop
    private val host = AppHost()

    @Before
    fun pointAppAtServer() {
        LocalBackend.pointApp()
        // Cleared so that billing does not count as connected from an earlier test.
        GooglePayHelper.isBillServiceConnected = false
        // Drops every pending pay row left by earlier tests, so the empty and exact-list checks
        // below hold.
        GooglePayDbHelper.queryAll().forEach { GooglePayDbHelper.deleteById(it.accountId!!) }
        shop.countries.clear()
        // Channel order sets section order on the coins page: tapPackage uses 0 for Google Play
        // and 1 for Web Pay.
        shop.countries += StoreApi.Country("US", "United States", "USD").apply {
            channels += StoreApi.Channel("Google Play", 1).apply { packages += StoreApi.Package("coins_100", 100, 0.99) }
            channels += StoreApi.Channel("Web Pay", 2).apply { packages += StoreApi.Package("web_500", 500, 4.99) }
        }
    }

    @After
    fun end() = host.close()

    /** Opens the top-up screen from the me tab's coin card, with [client] (null: the app's own) as the billing client. */
    private fun openTopUp(client: BillingClient?): ReloadActivity {
        // Launches the app and waits up to 10 s for MainActivity.
        assertTrue(host.launch().run(10_000) { host.current is MainActivity })
        val main = host.current as MainActivity
        // The client is swapped in, and the connected flag cleared, before the top-up screen
        // opens, so that screen's billing work goes through it.
        client?.let { GooglePayHelper.billingClient = it; GooglePayHelper.isBillServiceConnected = false }
        main.vb.bottomNav.currentItem = 3
        // Gives the me tab half a second to settle before its card is clicked.
        host.run(500)
        main.findViewById<View>(R.id.cardCoin).performClick()
        assertTrue(host.run(5_000) { host.current is ReloadActivity })
        return host.current as ReloadActivity
    }

    /** Taps the first package of channel [section] on the coins page. */
    private fun tapPackage(reload: ReloadActivity, section: Int) {
        val sections = reload.findViewById<RecyclerView>(R.id.rv_products)
        // Waits until the section for the channel exists: a count of 1 is enough for section 0,
        // but section 1 needs 2.
        assertTrue(host.run(5_000) { sections.childCount > section })
        val products = sections.getChildAt(section).findViewById<RecyclerView>(R.id.rv_channel_products)
        assertTrue(host.run(3_000) { products.childCount > 0 })
        products.getChildAt(0).performClick()
    }

    @Test
    fun aPaidGooglePlayPackageRaisesTheBalance() {
        val me = LocalBackend.signedIn("payer@example.test").apply { balanceCoin = 20 }
        val client = PaidBillingClient(shop)
        val reload = openTopUp(client)
        tapPackage(reload, 0)
        val balance = reload.findViewById<TextView>(R.id.tv_balance_value)
        // Worked example: 20 coins plus the 100 of coins_100 gives 120, checked both in the model
        // and in the balance TextView.
        assertTrue(host.run(10_000) { me.balanceCoin == 120L && balance.text == "120" })
        assertEquals(1, client.consumed)
        // single fails if the payer has no order or more than one, so this also checks that
        // exactly one order was made.
        assertTrue(shop.orders.values.single { it.uid == me.uid }.credited)
        // After a verified and consumed purchase, no row is kept for the loop to retry.
        assertTrue(GooglePayDbHelper.queryAll().isEmpty())
    }

    @Test
    fun withoutAStoreThePackageIsUnpaidAndTheWebChannelOpensItsPage() {
        val me = LocalBackend.signedIn("nostore@example.test").apply { balanceCoin = 20 }
        // With null the app keeps its own billing client, which finds no product here, hence the
        // toast below.
        val reload = openTopUp(null)
        tapPackage(reload, 0)
        assertTrue(host.run(5_000) { host.latestToast() == "Product not found" })
        assertTrue(shop.orders.values.none { it.uid == me.uid })
        tapPackage(reload, 1)
        val app = RuntimeEnvironment.getApplication()
        assertTrue(host.run(5_000) {
            // The web channel does not pay in place: it starts AppWebActivity with a url for that
            // package.
            shadowOf(app).peekNextStartedActivity()?.takeIf { it.component?.className == AppWebActivity::class.java.name }
                ?.getStringExtra("url")?.contains("/pay/web_500") == true
        })
        // Neither tap changes the balance, which stays at the starting 20.
        assertEquals(20L, me.balanceCoin)
    }

    @Test
    fun recoveryLoopClearsAVerifiedRowAndKeepsTheOthers() {
        val me = LocalBackend.signedIn("recover@example.test").apply { balanceCoin = 0 }
        // The server holds an order for 100 coins, and the Play purchase under tok-r1 points at
        // it, so only row r1 can be verified.
        shop.orders["gp-r1"] = StoreApi.Order("gp-r1", me.uid, "coins_100", 100)
        shop.playPurchases["tok-r1"] = StoreApi.PlayPurchase("gp-r1", "coins_100")
        fun row(id: String, state: Int) = PayTable().apply {
            accountId = id; productId = "coins_100"; purchaseToken = "tok-$id"; purchaseStatus = state; clientConsumed = true
        }
        // Each row's token is tok plus its id: tok-r1 is known to Play, tok-unknown is not, and
        // the pending row is not in the purchased state.
        GooglePayDbHelper.insertOrReplace(row("r1", Purchase.PurchaseState.PURCHASED))
        GooglePayDbHelper.insertOrReplace(row("unknown", Purchase.PurchaseState.PURCHASED))
        GooglePayDbHelper.insertOrReplace(row("pending", Purchase.PurchaseState.PENDING))
        // the loop goes on every 7 s while rows are left: one round is enough
        runBlocking { withTimeoutOrNull(4_000) { GooglePayLoopCheck.checkLocalPurchases() } }
        // 0 coins plus the 100 from order gp-r1 gives 100.
        assertEquals(100L, me.balanceCoin)
        // Sorted so that the check does not depend on the order queryAll returns.
        assertEquals(listOf("pending", "unknown"), GooglePayDbHelper.queryAll().map { it.accountId }.sorted())
    }

    @Test
    fun diamondsAreExchangedForCoins() {
        // Sets 50 diamonds to trade for 40 coins.
        shop.diamondToCoin[50.0] = 40L
        val me = LocalBackend.signedIn("miner@example.test").apply { balanceDiamond = 120.0; balanceCoin = 5 }
        assertTrue(host.launch().run(10_000) { host.current is MainActivity })
        val main = host.current as MainActivity
        main.vb.bottomNav.currentItem = 3
        host.run(500)
        main.findViewById<View>(R.id.layout_diamond).performClick()
        assertTrue(host.run(5_000) { host.current is ReloadActivity })
        val list = host.current!!.findViewById<RecyclerView>(R.id.rv_diamond_products)
        assertTrue(host.run(5_000) { list.childCount > 0 })
        list.getChildAt(0).findViewById<View>(R.id.tv_exchange).performClick()
        // One exchange: 5 + 40 gives 45 coins, and 120 − 50 leaves 70 diamonds.
        assertTrue(host.run(5_000) { me.balanceCoin == 45L })
        assertEquals(70.0, me.balanceDiamond, 0.0)
    }

    @Test
    fun theCountryPopupSwitchesToThatCountrysPackages() {
        shop.countries += StoreApi.Country("DE", "Germany", "EUR").apply {
            channels += StoreApi.Channel("Google Play", 1).apply { packages += StoreApi.Package("coins_de", 100, 1.09) }
        }
        LocalBackend.signedIn("traveller@example.test")
        val reload = openTopUp(null)
        val select = reload.findViewById<View>(R.id.llCountrySelect)
        // Prices show as currency code plus amount, so USD 0.99 means the US country loaded first.
        assertTrue(host.run(5_000) { select.visibility == View.VISIBLE && "USD 0.99" in host.texts(reload.window.decorView) })
        select.performClick()
        assertTrue(host.run(3_000) { "Germany" in host.texts(reload.window.decorView) })
        // Depth-first search for the first TextView reading Germany, returning null if none
        // exists.
        fun find(v: View): View? = if (v is TextView && v.text == "Germany") v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(reload.window.decorView)!!
        // The text itself may not be clickable, so the search climbs to the nearest ancestor that
        // has a click listener, taken as the row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        assertTrue(host.run(5_000) { "EUR 1.09" in host.texts(reload.window.decorView) })
        // Checked once, without waiting, because the German price is already showing by this
        // point.
        assertTrue("USD 0.99" !in host.texts(reload.window.decorView))
    }
}
