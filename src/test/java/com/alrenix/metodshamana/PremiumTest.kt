/*
 * Robolectric tests of the premium screen and of purchase checking. The first test saves a plan,
 * opens the premium tab through the bottom navigation and reads the savings shown for the
 * twelve-month and one-month periods. It then taps a subscription card with no store connection,
 * and finally sets the stored premium flag to watch the screen hide its offers. The second test
 * feeds a stored day and its cigarettes to PremiumViewModel and checks the sum. The third drives
 * BillingUtils.checkPurchases with a billing client defined in this class that answers at once, so
 * the callbacks have run before the assertions.
 */
package com.alrenix.metodshamana

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.alrenix.metodshamana.database.entity.Cigarette
import com.alrenix.metodshamana.database.entity.StartCost
import com.alrenix.metodshamana.models.AlreNixSettings
import com.alrenix.metodshamana.repositories.cigarettes.local.CigarettesLocalRepInterface
import com.alrenix.metodshamana.repositories.startCost.local.StartCostLocalRepInterface
import com.alrenix.metodshamana.ui.premium.PremiumViewModel
import com.alrenix.metodshamana.utils.BillingUtils
import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.extentions.toKey
import com.android.billingclient.api.*
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Used as a span of milliseconds: it is subtracted from System.currentTimeMillis() and from
 * todaysStartMillis().
 */
private const val DAY = Const.ONE_DAY

@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    @Test
    fun premiumScreenShowsSavingsAndRefusesPurchasesWithoutAStore() {
        savePlan(now = 20, wished = 5, days = 30, packPrice = 100f)
        val activity = launchMain()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_premium
        idle()
        val saving = activity.findViewById<TextView>(R.id.saving)
        // 12 months: the plan's cut for 30 days (1,050), then 330 days at the end rate of 75
        waitFor { saving.text.toString() == "25,800" }
        // Spinner position 0 is the one-month period, so the savings fall to the plan's 30-day cut
        // alone, 1,050, with no end-rate months added.
        activity.findViewById<Spinner>(R.id.saving_period_spinner).setSelection(0)
        waitFor { saving.text.toString() == "1,050" }

        // With no store connection in the test, the tap ends in the billing client error dialog,
        // and the premium flag stays false.
        activity.findViewById<View>(R.id.card_6month).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.dialog_billing_client_create_error_title), shadowOf(dialog).title)
        assertFalse(prefsRepo().isPremium)

        prefsRepo().isPremium = true // only a test sets a user to paid
        idle()
        // The screen follows the flag without being reopened: the thanks view shows, and the three
        // purchase cards and the banner ad view are gone.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.thanks_for_buy).visibility)
        listOf(R.id.card_1month, R.id.card_6month, R.id.card_buy_forever, R.id.main_ad_view)
            .forEach { assertEquals(View.GONE, activity.findViewById<View>(it).visibility) }
    }

    @Test
    fun storedDayWinsThenThePlansCutThenTheEndRate() {
        // Two days before today's start, so day 0 is a stored day and day 1 is planned. The plan,
        // 20 down to 10 over 2 days at a pack price of 100, has ended by day 2.
        val start = todaysStartMillis() - 2 * DAY
        prefsRepo().timerSettings = AlreNixSettings(start, 20, 10, 2, 100f)
        koin<StartCostLocalRepInterface>().insert(StartCost(start.toKey(), start + 2000, 20, 100f, 100f)).subscribeOn(Schedulers.io()).blockingAwait()
        // Four cigarettes a minute apart, all keyed to day 0.
        koin<CigarettesLocalRepInterface>().insert((1..4).map { Cigarette(null, start + it * 60_000L, start.toKey()) }).subscribeOn(Schedulers.io()).blockingAwait()
        val viewModel = koin<PremiumViewModel>()

        // Period 1 covers 30 days, days 0 to 29.
        viewModel.calculateSaving(1)

        // day 0 stored: 100 - 4 smoked * 5 = 80; day 1 planned: 15 allowed, 25; days 2-29 at 10: 50 each
        waitFor { viewModel.savings.get() != 0L }
        // 80 + 25 + 1,400 = 1,505.
        assertEquals(80L + 25 + 28 * 50, viewModel.savings.get())
    }

    @Test
    fun checkPurchasesEndsAnExpiredTestWeekAndGrantsAFreshOne() {
        // An eight-day-old test week makes checkPurchases run weekBought then notPremium. A
        // one-day-old one makes it run premium then testPremium. Each case gets its own list and
        // client.
        for ((age, expected) in listOf(8 * DAY to listOf("weekBought", "notPremium"), DAY to listOf("premium", "testPremium"))) {
            val calls = mutableListOf<String>()
            BillingUtils.checkPurchases(
                purchasesClient(testWeek(System.currentTimeMillis() - age)),
                { calls += "premium" }, { calls += "testPremium" }, { calls += "weekBought" }, { calls += "notPremium" }
            )
            assertEquals(expected, calls)
        }
    }

    /**
     * Builds the purchase from its JSON form, with the test-week product id and the given purchase
     * time.
     */
    private fun testWeek(time: Long) =
        Purchase("""{"productId":"${Const.WEEK_TEST}","purchaseTime":$time,"purchaseState":0,"purchaseToken":"t"}""", "")

    /** The billing library's client answering the two purchase queries, INAPP with [inapp], SUBS with none. */
    private fun purchasesClient(inapp: Purchase) = object : BillingClient() {
        // One OK result, shared by every answer below.
        private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // Answers in the calling thread before the call returns: INAPP gets the one purchase, and
        // any other type gets an empty list.
        override fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) =
            listener.onQueryPurchasesResponse(ok, if (type == SkuType.INAPP) listOf(inapp) else emptyList())
        override fun isReady() = true
        override fun getConnectionState() = ConnectionState.CONNECTED
        override fun isFeatureSupported(feature: String) = ok
        override fun launchBillingFlow(a: Activity, p: BillingFlowParams) = ok
        override fun queryPurchases(type: String) = TODO()
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = TODO()
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = TODO()
        override fun endConnection() {}
        override fun launchPriceChangeConfirmationFlow(a: Activity, p: PriceChangeFlowParams, l: PriceChangeConfirmationListener) = TODO()
        override fun queryPurchaseHistoryAsync(type: String, l: PurchaseHistoryResponseListener) = TODO()
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = TODO()
        override fun startConnection(l: BillingClientStateListener) = TODO()
    }
}
