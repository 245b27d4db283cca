/*
 * Sends named Firebase Analytics events for actions in the app. Each public method builds one
 * event and its parameters through the logEvent builder. All of them share one FirebaseAnalytics
 * instance, which is taken from the given context when the object is built. The three share
 * methods pass through one private helper, which logs the standard share event.
 */
package com.alrenix.metodshamana.utils

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.alrenix.metodshamana.models.AlreNixSettings
import com.alrenix.metodshamana.utils.extentions.toHumanDateTime

import java.util.Calendar

class AnalyticsLogger(context: Context) {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * When settings is null, all three settings parameters are sent as the text "null", because
     * toString on a null receiver returns that string. post_date is the current time in
     * milliseconds, formatted by toHumanDateTime.
     */
    fun reportPostDeclaration(settings: AlreNixSettings?) {
        firebaseAnalytics.logEvent("post_declaration") {
            param("post_date", Calendar.getInstance().timeInMillis.toHumanDateTime())
            param("cigarettes_start", settings?.cigarettesStart.toString())
            param("cigarettes_end", settings?.cigarettesEnd.toString())
            param("period", settings?.period.toString())
        }
    }

    /**
     * The Int is widened to Long so that it fits the builder's numeric param.
     */
    fun reportSmokeNow(smokeNow: Int) {
        firebaseAnalytics.logEvent("smoke_now") {
            param(FirebaseAnalytics.Param.VALUE, smokeNow.toLong())
        }
    }

    fun reportSavings(amount: Long) {
        firebaseAnalytics.logEvent("savings") {
            param("saving_amount", amount)
        }
    }

    fun reportSpecialOfferDialog7() {
        firebaseAnalytics.logEvent("special_offer_7_day") {
            param("dialog", "7day")
        }
    }

    fun reportSpecialOfferDialog21() {
        firebaseAnalytics.logEvent("special_offer_21_day") {
            param("dialog", "21day")
        }
    }

    /**
     * The screen name goes into the standard method parameter. This gives one share event for all
     * sources, told apart by faq, statistics or settings.
     */
    private fun reportShareAppFromScreen(screenName: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE) {
            param(FirebaseAnalytics.Param.METHOD, screenName)
        }
    }

    fun reportShareAppFromFaq() {
        reportShareAppFromScreen("faq")
    }

    fun reportShareAppFromStatistics() {
        reportShareAppFromScreen("statistics")
    }

    fun reportShareAppFromSettings() {
        reportShareAppFromScreen("settings")
    }

    /**
     * This event and days_no_zero carry the same value parameter and differ only in event name.
     */
    fun reportDaysZero(afterDays: Int) {
        firebaseAnalytics.logEvent("days_zero") {
            param(FirebaseAnalytics.Param.VALUE, afterDays.toLong())
        }
    }

    fun reportDaysNoZero(afterDays: Int) {
        firebaseAnalytics.logEvent("days_no_zero") {
            param(FirebaseAnalytics.Param.VALUE, afterDays.toLong())
        }
    }

    /**
     * The time is passed through unchanged, so its unit is whatever the caller measured.
     */
    fun reportInterstitialLoadingTime(time: Long) {
        firebaseAnalytics.logEvent("interstitial_loading_time") {
            param(FirebaseAnalytics.Param.VALUE, time)
        }
    }

    fun reportMainAdLoadingTime(time: Long) {
        firebaseAnalytics.logEvent("main_ads_loading_time") {
            param(FirebaseAnalytics.Param.VALUE, time)
        }
    }
}
