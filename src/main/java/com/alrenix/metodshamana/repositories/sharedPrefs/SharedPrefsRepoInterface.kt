/*
 * Declares the typed state that a repository backed by SharedPreferences exposes, and `prefs`
 * gives direct access to the underlying store. Members declared val, such as isFirstStart,
 * correctPackPrice, timeLeft and timeLeftReal, can only be read through this interface, while each
 * var can be both read and assigned. Timer, premium, reminder, popup and savings state sit side by
 * side with no grouping, so callers depend only on these property names and types.
 */
package com.alrenix.metodshamana.repositories.sharedPrefs

import android.content.SharedPreferences

import com.alrenix.metodshamana.models.AlreNixSettings

interface SharedPrefsRepoInterface {

    val prefs: SharedPreferences

    val isFirstStart: Boolean

    var isPremium: Boolean

    var isTestPremium: Boolean

    var packPriceNew: Float

    var nextCigaretteTime: Long

    var startTimerCount: Long

    var needReview: Boolean

    var lastSavingPopupAmount: Int

    var needRepeatSavingPopup: Boolean

    var repeatSavingPopupAfterCigarette: Long

    var strengthTimePassed: Long

    var userConsent: Boolean

    var isGdprDialogShown: Boolean

    var reminderOn: Boolean

    var reminderCurrentHour: Int

    var reminderCurrentMinute: Int

    var reminderStartDay: Int

    var reminderEndDay: Int

    var specificPlatformDialogAutoStartShown: Boolean

    var specificPlatformDialogAppConfigShown: Boolean

    var lastTestWeekPopupShown: Long

    var lastTheeMonthWithTrialPopupShown: Long

    var lastRedirectToPremium: Long

    var cigarettesStart: Int

    var cigarettesEnd: Int

    var savingsPeriod: Int

    var savingMoney: Long

    var lastWeaknessSaveTime: Long

    var activeDaysCount: Long
    var lastActiveDay: Long
    var currentLocale: String
    var isLowMemory: Boolean

    var lastStopTimerWidgetTap: Long

    var nextSendSavingAnalytics: Long

    var testWeekBought: Boolean

    var packPrice: Int

    val correctPackPrice: Float // Стоимость пачки из пачки packPrice (старое поле) в новом формате

    var startUsingAppTime: Long

    var startTime: Long

    val timeLeft: Long // время до следующей сигареты, не меньше 0

    val timeLeftReal: Long // время до следующей сигареты, после него отрицательное

    var periodicity: Int

    var period: Int

    var timerOn: Boolean

    var timerSettings: AlreNixSettings

    var settingsSaved: Boolean // проверка сохранены ли настройки

    /**
     * Unlike every other member, this one holds a collection, and a SharedPreferences string set
     * keeps no order and no duplicates, so any ordering callers need must be rebuilt after
     * reading.
     */
    var settingsSavings: Set<String>

    var maxStrengthTime: Long

    var strengthTime: Long

}
