/*
 * Hosts every screen of the app in one container and swaps fragments from the bottom navigation.
 * It also owns the billing connection that turns purchases into premium flags on
 * ActivityViewModel. onCreate binds the layout, shows the main screen on a fresh start, registers
 * the view model's preferences listener, restarts a pending timer service and then connects
 * billing; onDestroy undoes the listener and the connection. Purchases start through purchase, and
 * their results come back through the listener of billingClient.
 */
package com.alrenix.metodshamana

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.alrenix.metodshamana.databinding.ActivityMainBinding
import com.alrenix.metodshamana.ui.info.InfoFragment
import com.alrenix.metodshamana.ui.main.MainFragment
import com.alrenix.metodshamana.ui.premium.PremiumFragment
import com.alrenix.metodshamana.ui.settings.SettingsFragment
import com.alrenix.metodshamana.ui.statistics.StatisticsFragment
import com.alrenix.metodshamana.utils.AnalyticsLogger
import com.alrenix.metodshamana.utils.BillingUtils
import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.LocaleUtils
import com.alrenix.metodshamana.utils.PurchaseListener
import com.alrenix.metodshamana.utils.extentions.observeNotNull
import com.alrenix.metodshamana.work.TimerService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(), PurchaseListener {

    private val viewModel: ActivityViewModel by viewModel()
    private val analyticsLogger: AnalyticsLogger by inject()
    private lateinit var binding: ActivityMainBinding

    /**
     * Premium is set only from what the billing library reports: purchases found by
     * checkPurchases once the client is set up, and purchase updates through handlePurchase.
     */
    val billingClient: BillingClient by lazy {
        // The client is built on first access, which is startBillingConnection in onCreate. The
        // update listener reads billingClient itself; by then the lazy value is already set,
        // because updates only reach a client that has been built.
        BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // purchases can be null even with an OK code, and then nothing changes. For
                    // each purchase, BillingUtils.handlePurchase decides which callback runs: full
                    // premium or test premium.
                    purchases?.forEach {
                        BillingUtils.handlePurchase(
                            billingClient, it,
                            { viewModel.setPremium(true) },
                            { viewModel.setTestPremium(true) }
                        )
                    }
                } else {
                    BillingUtils.logBillingResult(billingResult, "error on purchases update")
                }
            }
            .build()
    }

    override fun attachBaseContext(newBase: Context) {
        // LocaleUtils.updateLocale has to wrap the context here, before onCreate. That way every
        // resource this activity loads, including the share chooser title, comes from the context
        // it returns.
        super.attachBaseContext(LocaleUtils.updateLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // Returning true lets the tapped item show as selected. Each tap builds a new fragment
        // through screenFor.
        binding.bottomNavigation.setOnItemSelectedListener {
            showScreen(screenFor(it.itemId))
            true
        }
        // After recreation the fragment manager restores the shown fragment itself, so a new
        // MainFragment here would replace the restored screen.
        if (savedInstanceState == null) showScreen(MainFragment())

        viewModel.registerPrefsListener()
        viewModel.analyticsSavings.observeNotNull(this) {
            analyticsLogger.reportSavings(it)
            viewModel.saveNextSendSavingAnalytics()
        }
        // A countdown that was running when the process ended gets its service back.
        if (viewModel.needTimerService()) TimerService.sendStartTimerAction(applicationContext)
        startBillingConnection()
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkActiveDaysCount()
        viewModel.checkNeedSendSavingsAnalyticsData()
    }

    override fun onDestroy() {
        viewModel.unregisterPrefsListener()
        // onCreate has always touched the lazy billingClient by now, so this ends the same
        // connection that was started there.
        billingClient.endConnection()
        super.onDestroy()
    }

    private fun startBillingConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On a failed setup only a log line is written: products are not fetched and the
                // premium flags keep their previous values.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    BillingUtils.logBillingResult(billingResult, "error on billing setup")
                    return
                }
                BillingUtils.fetchAvailableProducts(billingClient)
                // Each callback maps one outcome of the purchase check onto the view model; the
                // not-premium outcome clears both the full and the test flag.
                BillingUtils.checkPurchases(
                    billingClient,
                    setPremiumCallback = { viewModel.setPremium(true) },
                    setTestWeekPremiumCallback = { viewModel.setTestPremium(true) },
                    setWeekBoughtCallBack = { viewModel.saveTestWeekBought() },
                    setNotPremiumCallback = {
                        viewModel.setPremium(false)
                        viewModel.setTestPremium(false)
                    }
                )
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    override fun purchase(sku: String, onPurchaseEnd: () -> Unit) {
        BillingUtils.startBillingFlow(billingClient, this, sku)
        // onPurchaseEnd runs as soon as the flow is launched; the purchase itself is reported
        // later, through the listener of billingClient.
        onPurchaseEnd()
    }

    /**
     * Any unknown item id falls back to the main screen.
     */
    private fun screenFor(itemId: Int): Fragment = when (itemId) {
        R.id.navigation_statistics -> StatisticsFragment()
        R.id.navigation_premium -> PremiumFragment()
        R.id.navigation_settings -> SettingsFragment()
        R.id.navigation_info -> InfoFragment()
        else -> MainFragment()
    }

    /**
     * Opens the screen of a bottom navigation item, also when that item is already selected
     * (e.g. back to the main screen from the onboarding, which has no item of its own).
     */
    fun openScreen(itemId: Int) {
        if (binding.bottomNavigation.selectedItemId == itemId) showScreen(screenFor(itemId))
        else binding.bottomNavigation.selectedItemId = itemId
    }

    fun showScreen(fragment: Fragment) {
        // replace without addToBackStack keeps a single screen in the container, so Back leaves
        // the activity instead of returning to the previous screen. commit applies the change
        // asynchronously.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_nav_host, fragment)
            .commit()
    }

    fun shareText(text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, getString(R.string.share_chooser_title)))
    }

    fun shareApp() = shareText(Const.PLAY_MARKET_LINK + Const.UTM_PARAMS)
}
