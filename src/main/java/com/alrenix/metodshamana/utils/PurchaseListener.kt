/*
 * Contract for starting a purchase by sku with an optional completion callback.
 */
package com.alrenix.metodshamana.utils

interface PurchaseListener {
    fun purchase(sku: String, onPurchaseEnd: () -> Unit = {})
}
