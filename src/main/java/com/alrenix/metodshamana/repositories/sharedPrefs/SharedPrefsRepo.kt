/*
 * Keeps app state in SharedPreferences, one key per property, each read and written through a
 * typed delegate; the class holds no values of its own beyond those delegates. A few properties
 * are computed instead of stored: correctPackPrice picks between two saved prices, timeLeftReal
 * and timeLeft measure nextCigaretteTime against the current clock, and timerSettings builds an
 * AlreNixSettings from six keys and splits one back into them. isFirstStart is the one getter that
 * writes.
 */
package com.alrenix.metodshamana.repositories.sharedPrefs

import android.content.SharedPreferences

import com.alrenix.metodshamana.models.AlreNixSettings
import com.alrenix.metodshamana.repositories.sharedPrefs.delegates.BoolPrefsDelegate
import com.alrenix.metodshamana.repositories.sharedPrefs.delegates.FloatPrefsDelegate
import com.alrenix.metodshamana.repositories.sharedPrefs.delegates.IntPrefsDelegate
import com.alrenix.metodshamana.repositories.sharedPrefs.delegates.LongPrefsDelegate
import com.alrenix.metodshamana.repositories.sharedPrefs.delegates.StringPrefsDelegate
import com.alrenix.metodshamana.repositories.sharedPrefs.delegates.StringSetPrefsDelegate

import java.util.Calendar

/**
 * Every value is one key of prefs. Listeners compare the keys is_premium, timer_on,
 * test_week_bought and settings_saved as strings, so those names must not change.
 */
class SharedPrefsRepo(override val prefs: SharedPreferences) : SharedPrefsRepoInterface {

    /**
     * Default true, so an install without the key counts as a first start; private so only the
     * isFirstStart getter clears it.
     */
    private var firstStart by BoolPrefsDelegate(prefs, "is_first_start", true)

    /**
     * True on a new install until it has been read once as true; that read turns it to false.
     */
    override val isFirstStart: Boolean
        get() = firstStart.also { if (it) firstStart = false }

    override var isPremium by BoolPrefsDelegate(prefs, "is_premium")
    override var isTestPremium by BoolPrefsDelegate(prefs, "is_test_premium")
    override var packPriceNew by FloatPrefsDelegate(prefs, "pack_price_new")
    /**
     * Absolute time in the same milliseconds as Calendar.timeInMillis. Example: set 5000 ms ahead,
     * timeLeftReal and timeLeft are both 5000; 2000 ms after it passes, timeLeftReal is -2000 and
     * timeLeft 0.
     */
    override var nextCigaretteTime by LongPrefsDelegate(prefs, "next_cigarette_time")
    /**
     * Nothing here changes it; MainFragment adds 1 after each cigarette logged without error.
     */
    override var startTimerCount by LongPrefsDelegate(prefs, "start_timer_count")
    // Stays true until the user has reviewed the app.
    override var needReview by BoolPrefsDelegate(prefs, "need_review", true)
    override var lastSavingPopupAmount by IntPrefsDelegate(prefs, "last_saving_popup_amount")
    override var needRepeatSavingPopup by BoolPrefsDelegate(prefs, "need_repeat_saving_popup")
    override var repeatSavingPopupAfterCigarette by LongPrefsDelegate(prefs, "repeat_saving_popup_after_cigarette")
    override var strengthTimePassed by LongPrefsDelegate(prefs, "strength_time_passed")
    override var userConsent by BoolPrefsDelegate(prefs, "user_consent")
    override var isGdprDialogShown by BoolPrefsDelegate(prefs, "is_gdpr_dialog_shown")
    override var reminderOn by BoolPrefsDelegate(prefs, "reminder_on")
    override var reminderCurrentHour by IntPrefsDelegate(prefs, "reminder_current_hour")
    override var reminderCurrentMinute by IntPrefsDelegate(prefs, "reminder_current_minute")
    override var reminderStartDay by IntPrefsDelegate(prefs, "reminder_start_day")
    override var reminderEndDay by IntPrefsDelegate(prefs, "reminder_end_day")
    override var specificPlatformDialogAutoStartShown by BoolPrefsDelegate(prefs, "specific_platform_dialog_auto_start_shown")
    override var specificPlatformDialogAppConfigShown by BoolPrefsDelegate(prefs, "specific_platform_dialog_app_config_shown")
    override var lastTestWeekPopupShown by LongPrefsDelegate(prefs, "last_test_week_popup_shown")
    /**
     * Only the key string is stored, so the property name may differ from it as here; changing a
     * key string leaves values saved under the old one unread.
     */
    override var lastTheeMonthWithTrialPopupShown by LongPrefsDelegate(prefs, "last_three_month_with_trial_popup_shown")
    override var lastRedirectToPremium by LongPrefsDelegate(prefs, "last_redirect_to_premium")
    override var cigarettesStart by IntPrefsDelegate(prefs, "cigarettes_start")
    override var cigarettesEnd by IntPrefsDelegate(prefs, "cigarettes_end")
    // Same default as AlreNixSettings.savingsPeriod.
    override var savingsPeriod by IntPrefsDelegate(prefs, "savings_period", 12)
    override var savingMoney by LongPrefsDelegate(prefs, "saving_money")
    override var lastWeaknessSaveTime by LongPrefsDelegate(prefs, "last_weakness_save_time")
    override var activeDaysCount by LongPrefsDelegate(prefs, "active_days_count")
    override var lastActiveDay by LongPrefsDelegate(prefs, "last_active_day")
    // Empty means the system language.
    override var currentLocale by StringPrefsDelegate(prefs, "current_locale")
    override var isLowMemory by BoolPrefsDelegate(prefs, "is_low_memory")
    override var lastStopTimerWidgetTap by LongPrefsDelegate(prefs, "last_stop_timer_widget_tap")
    override var nextSendSavingAnalytics by LongPrefsDelegate(prefs, "next_send_saving_analytics")
    override var testWeekBought by BoolPrefsDelegate(prefs, "test_week_bought")
    /**
     * Older Int price, used by correctPackPrice only while packPriceNew is not above 0:
     * packPriceNew 0f and packPrice 150 give 150.0f, while packPriceNew 4.5f gives 4.5f whatever
     * packPrice holds.
     */
    override var packPrice by IntPrefsDelegate(prefs, "pack_price")

    /**
     * packPriceNew once it is set, otherwise the legacy Int packPrice as a Float.
     */
    override val correctPackPrice: Float
        get() = if (packPriceNew > 0f) packPriceNew else packPrice.toFloat()

    override var startUsingAppTime by LongPrefsDelegate(prefs, "start_using_app_time")
    /**
     * startTime is part of timerSettings; startUsingAppTime is a separate key that timerSettings
     * does not touch.
     */
    override var startTime by LongPrefsDelegate(prefs, "start_time")

    /**
     * Time until nextCigaretteTime, never below 0.
     */
    override val timeLeft: Long
        get() = timeLeftReal.coerceAtLeast(0L)

    /**
     * Time until nextCigaretteTime, negative once it has passed.
     */
    override val timeLeftReal: Long
        get() = nextCigaretteTime - Calendar.getInstance().timeInMillis

    /**
     * Likewise only period goes into timerSettings; periodicity is a key of its own.
     */
    override var periodicity by IntPrefsDelegate(prefs, "periodicity")
    override var period by IntPrefsDelegate(prefs, "period")
    override var timerOn by BoolPrefsDelegate(prefs, "timer_on")

    /**
     * No blob of its own: read from and written to the single values above.
     */
    override var timerSettings: AlreNixSettings
        get() = AlreNixSettings(
            startTime = startTime,
            cigarettesStart = cigarettesStart,
            cigarettesEnd = cigarettesEnd,
            period = period,
            packPrice = correctPackPrice,
            savingsPeriod = savingsPeriod
        )
        set(value) {
            // Six separate assignments, one per key, with no shared commit made here.
            startTime = value.startTime
            cigarettesStart = value.cigarettesStart
            cigarettesEnd = value.cigarettesEnd
            period = value.period
            // The price goes to packPriceNew, never to the legacy packPrice, so a read back
            // returns it through correctPackPrice; writing 0f makes the next read fall back to
            // packPrice.
            packPriceNew = value.packPrice
            savingsPeriod = value.savingsPeriod
        }

    /**
     * settingsSaved and settingsSavings are unrelated to timerSettings: neither is read or written
     * by it.
     */
    override var settingsSaved by BoolPrefsDelegate(prefs, "settings_saved")
    override var settingsSavings by StringSetPrefsDelegate(prefs, "settings_savings")
    override var maxStrengthTime by LongPrefsDelegate(prefs, "max_strength_time")
    override var strengthTime by LongPrefsDelegate(prefs, "strength_time")
}
