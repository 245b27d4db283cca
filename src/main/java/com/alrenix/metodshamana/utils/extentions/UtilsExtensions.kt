/*
 * Formatting and parsing helpers for prices, typed money amounts, durations, dates and day keys.
 * toKey and fromKey convert between epoch millis and a year-month-day string that uses Calendar's
 * zero-based month.
 */
package com.alrenix.metodshamana.utils.extentions

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

fun SkuDetails?.displayPrice(): String {
    // Keeps only digits, commas, dots and whitespace, so "$4.99" becomes "4.99". A null SkuDetails
    // or null price gives an empty string.
    return this?.price?.let { price ->
        price.filter {
            it.isDigit() || it == ',' || it == '.' || it.isWhitespace()
        }.trim()
    } ?: ""
}

/**
 * Expects the eight-digit form that toKey produces. The month digits go into Calendar unchanged,
 * so "00" means January. Input that is too short throws on slice, and non-numeric input throws on
 * toInt.
 */
fun String.fromKey(): Long {
    return Calendar.getInstance().apply {
        set(Calendar.YEAR, slice(0..3).toInt())
        set(Calendar.MONTH, slice(4..5).toInt())
        set(Calendar.DAY_OF_MONTH, slice(6..7).toInt())
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}

fun Purchase.getRealPurchaseState(): Int {
    return try {
        // Returns UNSPECIFIED_STATE both when the key is missing and when the JSON cannot be
        // parsed.
        JSONObject(originalJson).optInt("purchaseState", Purchase.PurchaseState.UNSPECIFIED_STATE)
    } catch (e: JSONException) {
        e.printStackTrace()
        Purchase.PurchaseState.UNSPECIFIED_STATE
    }
}

/**
 * Accepts either a comma or a dot, with the comma checked first. "12,5" gives 12 + 5/10 = 12.5,
 * "12,345" keeps only "34" and gives 12.34, and ",5" gives null because the integer part is empty.
 */
fun String.inputToDouble(): Double? {
    val separator = when {
        this.contains(",") -> ","
        this.contains(".") -> "."
        else -> ""
    }
    return if (separator.isNotEmpty()) {
        val parts = this.split(separator)
        val storedKopeek = parts.lastOrNull()?.take(2)
        val kopPartNum = storedKopeek?.toDoubleOrNull()
        val kopPart = kopPartNum?.div(if (storedKopeek?.length == 1) 10.0 else 100.0)
        parts.firstOrNull()?.toDoubleOrNull()?.plus(kopPart ?: 0.0)
    } else toDoubleOrNull()
}

fun Long.intervalToTime(): String {
    val hours: Long = TimeUnit.MILLISECONDS.toHours(this)
    val hoursString = if (hours < 10L) "0$hours" else "$hours"
    // Minutes and seconds subtract the whole hours and minutes already counted, while hours are
    // not capped, so 90061000 ms gives "25:01:01".
    val minutesLong: Long =
        TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(hours)
    val seconds: Long =
        TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(minutesLong) - TimeUnit.HOURS.toSeconds(
            hours
        )
    return "%s:%02d:%02d".format(hoursString, minutesLong, seconds)
}

fun String.lastNumberIndex(): Int {
    // Returns the index of the last digit. If there is no digit it falls back to lastIndex, which
    // is -1 for an empty string.
    return this.findLastAnyOf(
        listOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    )?.let { it.first } ?: lastIndex
}

fun Double.to2fraction(): Double {
    // Truncates toward zero instead of rounding, so 2.678 gives 2.67 and -2.678 gives -2.67.
    return ((this * 100.0).toInt()) / 100.0
}

fun todaysStart(): Long {
    return Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}

fun Long.toHumanDate(): String {
    val date = Date(this)
    val formatter = SimpleDateFormat("dd.MM.yy", Locale.getDefault())
    return formatter.format(date)
}

fun Long.toHumanDateTime(): String {
    val date = Date(this)
    val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
    return formatter.format(date)
}

fun Long.toHumanTime(): String {
    val date = Date(this)
    val formatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    return formatter.format(date)
}

fun Long?.toTimer(): String {
    return this?.let {
        val seconds = this / 1000
        String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d",
            seconds / 3600,
            seconds % 3600 / 60,
            seconds % 60
        )
    } ?: "00:00:00"
}

fun Long?.toTimeFromSec(): String {
    return this?.let {
        // Input is in seconds. Values under an hour drop the hour field, so 3599 gives "59:59"
        // while 3600 gives "1:00:00".
        when {
            this < 3600L -> String.format(
                Locale.getDefault(),
                "%02d:%02d",
                this / 60,
                this % 60
            )
            else -> String.format(
                Locale.getDefault(),
                "%d:%02d:%02d",
                this / 3600,
                (this % 3600) / 60,
                this % 60
            )
        }
    } ?: "00:00"
}

/**
 * Calendar.MONTH is zero-based and is written as-is, so January appears as "00". fromKey relies on
 * this same convention.
 */
fun Long.toKey(): String {

    return Calendar.getInstance()
        .also { it.timeInMillis = this }
        .let { c ->
            c.get(Calendar.YEAR).toString() +
                String.format(Locale.ENGLISH, "%02d", c.get(Calendar.MONTH)) +
                String.format(Locale.ENGLISH, "%02d", c.get(Calendar.DAY_OF_MONTH))
        }
}

fun Calendar.toKey() =
    this.let { c ->
        c.get(Calendar.YEAR).toString() +
            String.format(Locale.ENGLISH, "%02d", c.get(Calendar.MONTH)) +
            String.format(Locale.ENGLISH, "%02d", c.get(Calendar.DAY_OF_MONTH))
    }
