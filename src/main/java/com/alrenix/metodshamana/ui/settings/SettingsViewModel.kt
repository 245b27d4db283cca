package com.alrenix.metodshamana.ui.settings

import android.content.SharedPreferences
import android.util.Log

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong

import com.alrenix.metodshamana.common.BaseViewModel
import com.alrenix.metodshamana.database.entity.CostsDaily
import com.alrenix.metodshamana.models.AlreNixSettings
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.repositories.startCost.local.StartCostLocalRepInterface
import com.alrenix.metodshamana.utils.AnalyticsLogger
import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.SingleLiveEvent
import com.alrenix.metodshamana.utils.extentions.addToDisposable
import com.alrenix.metodshamana.utils.extentions.toKey
import com.alrenix.metodshamana.utils.extentions.todaysStart

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Settings viewmodel
 *
 * @property prefsRepo interf for get shared preferences values
 * @property costLocalRep use room db to store daily savings
 * @property analyticsLogger use for log analytics
 */
class SettingsViewModel(
    private val prefsRepo: SharedPrefsRepoInterface,
    private val costLocalRep: StartCostLocalRepInterface,
    private val analyticsLogger: AnalyticsLogger
) : BaseViewModel() {

    val timerSettings = ObservableField<AlreNixSettings>()
    val settingsSaved = ObservableBoolean()
    val savings = ObservableLong()
    val settingsSavedLiveData = SingleLiveEvent<Unit>()
    /**
     * Read once from prefs at construction, and replaced only through the setters.
     */
    private var startHour = ObservableInt(prefsRepo.reminderStartDay)
    private var endHour = ObservableInt(prefsRepo.reminderEndDay)
    var needUpdateOnResume = false

    private val costList: MutableList<CostsDaily> = mutableListOf() //сохранения день за днем

    /**
     * Adds today's key to the saved set of timer start dates
     */
    private fun addNewStartingTime() {
        val startingTimeSettings = prefsRepo.settingsSavings
        val key = Calendar.getInstance().toKey()
        // Only writes when today's key is absent, so saving twice on one day leaves the set
        // unchanged.
        if (startingTimeSettings.isEmpty() || !startingTimeSettings.contains(key)) {
            val currentStartTimeSet = startingTimeSettings.toMutableSet()
            currentStartTimeSet.add(key)
            prefsRepo.settingsSavings = currentStartTimeSet
        }
    }

    /**
     * Calculate amount of cigarettes in given day
     *
     * @param diffTime diff current timestamp by start timestamp
     * @param period for how many days needs to reduce
     * @param cigarettesStart how much smokes are smoking per day at start
     * @param cigarettesEnd to which value are trying to reduce the quantity
     * @return how many cigarettes are allowed on that day
     */
    private fun getCigarettesForSomeDayFromStart(
            diffTime: Long,
            period: Int,
            cigarettesStart: Int,
            cigarettesEnd: Int
    ): Int {
        // Integer division drops partial days, so 1.5 days (129600000 ms) counts as day 1.
        val diffTimeInDays = (diffTime / Const.ONE_DAY).toInt()
        // Linear reduction with integer division. For example, start 20, end 10, period 10 and day
        // 3 give 20 - (10 * 3) / 10 = 17. A period of 0 throws ArithmeticException.
        val cigarettesInGivenDay = cigarettesStart -
                ((cigarettesStart - cigarettesEnd) * diffTimeInDays) / period
        // Past the period the formula can go below zero, so the result is clamped at 0.
        return if (cigarettesInGivenDay < 0) 0 else cigarettesInGivenDay
    }

    /**
     * Loads the stored daily savings since the start time and recalculates the savings
     */
    private fun getPastCostSaving() {
        val startTime = prefsRepo.startTime
        costLocalRep.getSavingList(startTime)
                .subscribeOn(Schedulers.io())
                .doOnError { Log.d("pastCostSaving", "error $it") }
                .subscribe(
                        {
                            Log.e("SettingsViewModel", it.size.toString())
                            // Replaces the list instead of appending, so repeated loads do not
                            // double-count days.
                            synchronized(this) {
                                costList.clear()
                                costList.addAll(it)
                            }
                            // Nothing is recalculated until settings are loaded. This callback has
                            // no observeOn, so calculateSaving runs on an io thread; @Synchronized
                            // serializes it with calls from other threads.
                            timerSettings.get()?.let { settings ->
                                calculateSaving(
                                        settings.cigarettesStart, settings.cigarettesEnd,
                                        settings.period, settings.packPrice.toDouble(), settings.savingsPeriod
                                )
                            }
                        },
                        {
                            Log.e("SettingsViewModel", it.message ?: "getPastCostSaving error")
                        }).addToDisposable(disposable)
    }

    /**
     * Calculate savings for all period with current settings
     *
     * @param cigarettesStart how much smokes are smoking per day at start
     * @param cigarettesEnd to which value are trying to reduce the quantity
     * @param period for how many days needs to reduce
     * @param onePackPrice price one pack cigs
     * @param savingPeriod for how many months calculate savings from all the moments
     */
    @Synchronized
    fun calculateSaving(
            cigarettesStart: Int, cigarettesEnd: Int,
            period: Int, onePackPrice: Double, savingPeriod: Int
    ) {
        // Falls back to today's start when no positive start time is stored.
        val startTime = if (prefsRepo.startTime > 0L) prefsRepo.startTime
        else todaysStart()

        // With onePackPrice 100, cigarettesStart 20 costs 20 * 100 / 20 = 100 per day.
        val startCostPerDay = cigarettesStart * onePackPrice / Const.ONE_PACK_CIGARETTES_QUANTITY
        val endCostPerDay = cigarettesEnd * onePackPrice / Const.ONE_PACK_CIGARETTES_QUANTITY
        val costPerDayDiff = startCostPerDay - endCostPerDay

        // ONE_DAY is a Long, which keeps period * ms-per-day in Long and avoids Int overflow.
        val endTime: Long = startTime + period * Const.ONE_DAY
        // Each month counts as 30 days, so savingPeriod 2 covers 60 days starting at startTime.
        val periodInDays = savingPeriod * 30
        val dayStarts = (0 until periodInDays).asSequence()
                .map { startTime + it * Const.ONE_DAY }

        // A day stored in costList overrides the computed value. Unstored days after endTime save
        // the full start/end difference. Days before endTime save the start cost minus the cost of
        // that day's allowed cigarettes.
        val result = dayStarts.fold(0.0) { accumulator, dayStart ->
            val storedDay = costList.find { dayStart.toKey() == it.startCost.yearMonthDayKey }
            when {
                storedDay != null -> accumulator + storedDay.getSavings()
                dayStart >= endTime -> accumulator + costPerDayDiff
                else -> accumulator + (startCostPerDay -
                        getCigarettesForSomeDayFromStart(
                                dayStart - startTime,
                                period,
                                cigarettesStart,
                                cigarettesEnd
                        ) * onePackPrice / Const.ONE_PACK_CIGARETTES_QUANTITY)
            }
        }
        // Truncated to whole units, so 99.9 is stored as 99.
        prefsRepo.savingMoney = result.toLong()
        savings.set(result.toLong())
    }

    fun getCurrentLocale(): String? {
        val currentLocale = prefsRepo.currentLocale
        // An empty stored locale is returned as null.
        return if (currentLocale.isEmpty()) null else currentLocale
    }

    fun getEndHour() = endHour

    fun getStartHour() = startHour

    fun registerPrefsListener() {
        prefsRepo.prefs.registerOnSharedPreferenceChangeListener(prefsListener)
    }

    fun saveCurrentLocale(langIso: String, afterSaveCallback: () -> Unit) {
        prefsRepo.currentLocale = langIso

        // observeOn delivers afterSaveCallback on the main thread.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { Log.d("saveCurrentLocale", "error $it") }
                .subscribe { afterSaveCallback.invoke() }
                .addToDisposable(disposable)
    }

    /**
     * Saves the savings period
     *
     * @param newPeriod new savings period
     */
    fun saveNewSavingPeriod(newPeriod: Int) {
        prefsRepo.savingsPeriod = newPeriod
    }

    /**
     * Saves the timer settings
     */
    fun saveSettings(
            cigarettesStart: Int,
            cigarettesEnd: Int,
            period: Int,
            packPrice: Float,
            savingPeriod: Int
    ) {
        var startTime = prefsRepo.startTime

        //save all timestamps for cigarette start change
        if (prefsRepo.cigarettesStart != cigarettesStart) {
            // The start time resets to today only when cigarettesStart changed; otherwise the
            // stored start time is kept.
            startTime = todaysStart()
            addNewStartingTime()
        }
        prefsRepo.timerSettings = (
                AlreNixSettings(
                        startTime = startTime,
                        cigarettesStart = cigarettesStart,
                        cigarettesEnd = cigarettesEnd,
                        period = period,
                        packPrice = packPrice,
                        savingsPeriod = savingPeriod
                )
        )
        // This write triggers prefsListener, which refreshes settingsSaved while the listener is
        // registered.
        prefsRepo.settingsSaved = true

        if (cigarettesEnd > 0) analyticsLogger.reportDaysNoZero(period)
        else analyticsLogger.reportDaysZero(period)

        analyticsLogger.reportSmokeNow(cigarettesStart)

        // The timer emits off the main thread, so postValue is used rather than setValue.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .doOnError { Log.d("reportSmokeNow", "error $it") }
                .subscribe { settingsSavedLiveData.postValue(Unit) }
                .addToDisposable(disposable)
    }

    fun setEndHour(endHour: ObservableInt) {
        this.endHour = endHour
    }

    fun setStartHour(startHour: ObservableInt) {
        this.startHour = startHour
    }

    fun turnOnEditMode() {
        prefsRepo.settingsSaved = false
    }

    fun unregisterPrefsListener() {
        prefsRepo.prefs.unregisterOnSharedPreferenceChangeListener(prefsListener)
    }

    fun updateSettings() {
        timerSettings.set(prefsRepo.timerSettings)
        updateSettingsSaved()
    }

    private fun updateSettingsSaved() {
        settingsSaved.set(prefsRepo.settingsSaved)
    }

    /**
     * Kept in a field so that unregisterPrefsListener passes the same instance that was
     * registered. Only the "settings_saved" key is handled.
     */
    private val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "settings_saved" -> updateSettingsSaved()
        }
    }

    init {
        // Runs before getPastCostSaving, so timerSettings is already set when the loaded list
        // reaches the callback.
        updateSettings()
        getPastCostSaving()
    }
}
