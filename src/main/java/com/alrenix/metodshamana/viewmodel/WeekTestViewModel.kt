package com.alrenix.metodshamana.viewmodel

import android.app.Activity

import com.alrenix.metodshamana.common.BaseViewModel
import com.alrenix.metodshamana.utils.BillingUtils

import com.android.billingclient.api.BillingClient

/**
 * Buys the test week for WeekTestDialog. Premium is not set here: it comes only from the billing
 * library's purchase update, handled through BillingUtils.handlePurchase by whoever owns the
 * client.
 */
class WeekTestViewModel(
    private val billingClient: BillingClient,
    private val activity: Activity
) : BaseViewModel() {

    /**
     * Starts the billing flow for sku (BillingUtils shows the error dialog when the client is not
     * ready), then calls onFlowStarted, with which the dialog closes itself.
     */
    fun buy(sku: String, onFlowStarted: () -> Unit) {
        BillingUtils.startBillingFlow(billingClient, activity, sku)
        onFlowStarted()
    }
}
