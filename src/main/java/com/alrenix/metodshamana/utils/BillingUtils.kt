/*
 * Queries Google Play Billing for the user's purchases and product details, keeps the loaded
 * SkuDetails in a shared map, and launches purchase flows from that map. fetchAvailableProducts
 * fills skuDetailsList with INAPP and SUBS details. canDoPurchases and startBillingFlow read that
 * map, and startBillingFlow falls back to loadSkuAndRetryBillingFlow when a SKU is missing.
 * checkPurchases and handlePurchase turn purchase state into callbacks supplied by the caller, and
 * logBillingResult sends failed results to Logcat and Crashlytics. The paired INAPP and SUBS
 * queries run in parallel, and a pair of flags lets only the callback that finishes second
 * continue.
 */
package com.alrenix.metodshamana.utils

import android.app.Activity
import android.app.AlertDialog
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alrenix.metodshamana.R

import java.util.Calendar

object BillingUtils {
    private const val TAG = "billing"

    private val productSkuList = Const.productSkus
    /**
     * Cache of product details keyed by SKU string, filled by both query types; a later result for
     * the same SKU replaces the earlier entry.
     */
    val skuDetailsList = mutableMapOf<String, SkuDetails>()
    /**
     * Both fetch queries share this one builder, and each call sets its type right before build,
     * so the type must be set again every time the builder is used.
     */
    private val skuDetailsParams by lazy {
        SkuDetailsParams.newBuilder()
            .setSkusList(productSkuList)
    }

    /**
     * Counts calls of loadSkuAndRetryBillingFlow that got past its guard; the guard throws while
     * the value is zero or below and resets it to zero.
     */
    private var repeatTimes: Int = 0

    /**
     * Callbacks may fire several times, once per matching purchase, and both queries can call
     * setPremiumCallback. onFinish fires once both queries have returned, or from the catch if
     * starting the queries throws.
     */
    fun checkPurchases(
        billingClient: BillingClient,
        setPremiumCallback: () -> Unit = {},
        setTestWeekPremiumCallback: () -> Unit = {},
        setWeekBoughtCallBack: () -> Unit = {},
        setNotPremiumCallback: () -> Unit = {},
        onFinish: () -> Unit = {}
    ) {
        try {
            // inapp and subs mark that the matching query has already returned, so whichever query
            // finishes second runs processCallback.
            var inapp = false
            var subs = false
            // Null means the query failed, true means it succeeded with no active purchase, and
            // false means an active purchase was found.
            var inappPurchased: Boolean? = null
            var subsPurchased: Boolean? = null

            // Both queries succeeded and neither found an active purchase
            val processCallback = { purchasedInapp: Boolean?, purchasedSubs: Boolean? ->
                if (purchasedInapp == true && purchasedSubs == true) setNotPremiumCallback()
                onFinish()
            }

            billingClient.queryPurchasesAsync(
                BillingClient.SkuType.INAPP
            ) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    inappPurchased = true
                    if (purchases.isNotEmpty()) {
                        val purchasedProducts = purchases.filter {
                            // Only the first SKU of an in-app purchase is checked. A purchase with
                            // no SKUs maps to an empty string, which is not in productSkuList, so
                            // the purchase is dropped.
                            val sku = it.skus.firstOrNull() ?: ""

                            if (productSkuList.contains(sku)
                                && it.purchaseState == Purchase.PurchaseState.PURCHASED
                            ) {
                                true
                            } else {
                                false
                            }
                        }

                        for (purchase in purchasedProducts) {
                            if (purchase.skus.contains(Const.WEEK_TEST)) {
                                val currentTime = Calendar.getInstance().timeInMillis
                                val purchaseTime = purchase.purchaseTime

                                // Seven days is 604,800,000 ms. A purchase made 3 days ago gives
                                // 259,200,000 ms elapsed, so premium and the test-week callback
                                // fire; a purchase made 8 days ago takes the week-bought branch
                                // instead.
                                val weekInMillis = Const.ONE_DAY * 7 //seven days
                                if (currentTime - purchaseTime > weekInMillis) {
                                    setWeekBoughtCallBack()
                                } else {
                                    inappPurchased = false
                                    setPremiumCallback()
                                    // When the elapsed time equals exactly one week, premium is
                                    // set but the test-week callback is skipped.
                                    if (currentTime - purchaseTime < weekInMillis) {
                                        setTestWeekPremiumCallback()
                                    }
                                }
                            } else {
                                inappPurchased = false
                                setPremiumCallback()
                            }
                        }
                    }
                } else {
                    logBillingResult(billingResult, "error on queryPurchasesAsync, type = INAPP")
                }

                // The query that finishes last reports the result
                if (subs) {
                   processCallback(inappPurchased, subsPurchased)
                } else {
                    inapp = true
                }
            }

            billingClient.queryPurchasesAsync(
                BillingClient.SkuType.SUBS
            ) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    subsPurchased = true
                    val purchasedProducts = purchases.filter {
                        // Unlike the in-app check, every SKU of a subscription must be a known
                        // product; a purchase with an empty SKU list passes containsAll.
                        if (productSkuList.containsAll(it.skus)
                            && it.purchaseState == Purchase.PurchaseState.PURCHASED
                        ) {
                            true
                        } else {
                            false
                        }
                    }

                    for (purchase in purchasedProducts) {
                        subsPurchased = false
                        setPremiumCallback()
                    }
                } else {
                    logBillingResult(billingResult, "error on queryPurchasesAsync, type = SUBS")
                }

                if (inapp) {
                    processCallback(inappPurchased, subsPurchased)
                } else {
                    subs = true
                }
            }
        } catch (e: Exception) {
            onFinish()
            Log.e(TAG, "error checkPurchases = $e")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Does nothing while the client is not connected. Otherwise the INAPP and SUBS detail queries
     * merge their results into skuDetailsList asynchronously, so canDoPurchases stays false until
     * a query returns a non-empty list.
     */
    fun fetchAvailableProducts(billingClient: BillingClient) {
        if (!billingClient.isReady) return

        billingClient.querySkuDetailsAsync(
            skuDetailsParams.setType(BillingClient.SkuType.INAPP).build()
        ) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                skuDetailsList?.forEach {
                    this.skuDetailsList[it.sku] = it
                }
            } else {
                logBillingResult(billingResult, "error on getAvailableProducts, type = INAPP")
            }
        }

        billingClient.querySkuDetailsAsync(
            skuDetailsParams.setType(BillingClient.SkuType.SUBS).build()
        ) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                skuDetailsList?.forEach {
                    this.skuDetailsList[it.sku] = it
                }
            } else {
                logBillingResult(billingResult, "error on getAvailableProducts, type = SUBS")
            }
        }
    }

    /**
     * Acknowledges a newly completed purchase and only then grants premium; a purchase that is
     * already acknowledged, pending or in any other state returns without callbacks.
     */
    fun handlePurchase(
        billingClient: BillingClient,
        purchase: Purchase,
        setPremiumCallback: () -> Unit = {},
        setTestWeekPremiumCallback: () -> Unit = {}
    ) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                if (purchase.isAcknowledged) return

                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()

                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // These callbacks run only after Play confirms the acknowledgement.
                        setPremiumCallback()
                        if (purchase.skus.contains(Const.WEEK_TEST)) {
                            setTestWeekPremiumCallback()
                        }
                    } else {
                        logBillingResult(
                            billingResult,
                            "error on acknowledgePurchase, sku = ${purchase.skus}"
                        )
                    }
                }
            }
        }
    }

    private fun consumePurchase(billingClient: BillingClient, purchaseToken: String) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        billingClient.consumeAsync(consumeParams) { _, _ -> }
    }

    /**
     * Logs the text with the response code and debug message, then records it in Crashlytics as a
     * non-fatal exception whose cause is a generic billing error.
     */
    fun logBillingResult(billingResult: BillingResult, text: String) {
        val log = "$text -> " +
                "code = ${billingResult.responseCode}, message = ${billingResult.debugMessage}"
        Log.e(TAG, log)
        val e = Throwable(log, Throwable("Error in billing"))
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * True once any product details have been loaded, by fetchAvailableProducts or by a retry
     * load.
     */
    fun canDoPurchases() = skuDetailsList.isNotEmpty()

    /**
     * When the client is not ready, or the detail load throws before returning, the exception goes
     * to Crashlytics with the SKU in its message and an error dialog is shown.
     */
    fun startBillingFlow(billingClient: BillingClient, activity: Activity, sku: String) {
        try {
            if (!billingClient.isReady) throw Exception("billing client is not ready")

            val skuDetails = skuDetailsList[sku]

            if (skuDetails != null) {
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build()
                // Returns as soon as launchBillingFlow gives back a result, whatever its response
                // code.
                billingClient.launchBillingFlow(activity, billingFlowParams)?.let {
                    return
                }
            }

            // Reached when the SKU has no cached details.
            loadSkuAndRetryBillingFlow(billingClient, activity, sku)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("error on Purchase with sku = $sku", e))

            AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_billing_client_create_error_title)
                .setMessage(R.string.dialog_billing_client_create_error_message)
                .setPositiveButton(android.R.string.ok) { dialog, which -> dialog.dismiss() }
                .create()
                .show()
        }
    }

    /**
     * Loads details of both types for one SKU and calls startBillingFlow again once both queries
     * have returned, using the same two-flag handshake as checkPurchases.
     */
    private fun loadSkuAndRetryBillingFlow(billingClient: BillingClient, activity: Activity, sku: String) {
        if (repeatTimes <= 0) {
            repeatTimes = 0
            throw Exception("Cannot load sku details")
        }

        var inappLoaded = false
        var subsLoaded = false

        // The billing flow restarts once both queries have loaded
        SkuDetailsParams.newBuilder()
            .setSkusList(listOf(sku))
            .run{
                billingClient.querySkuDetailsAsync(this.setType(BillingClient.SkuType.INAPP).build()) { billingResult, list ->
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        throw Exception("error on loadSkuAndRetryBillingFlow, type = INAPP")
                    }
                    list?.forEach {
                        skuDetailsList[it.sku] = it
                    }
                    if (subsLoaded) {
                        startBillingFlow(billingClient, activity, sku)
                    } else {
                        inappLoaded = true
                    }
                }

                billingClient.querySkuDetailsAsync(this.setType(BillingClient.SkuType.SUBS).build()) { billingResult, list ->
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        throw Exception("error on loadSkuAndRetryBillingFlow, type = SUBS")
                    }
                    list?.forEach {
                        skuDetailsList[it.sku] = it
                    }
                    if (inappLoaded) {
                        startBillingFlow(billingClient, activity, sku)
                    } else {
                        subsLoaded = true
                    }
                }
            }

        // Runs right after both queries are started, before their callbacks.
        repeatTimes++
    }
}
