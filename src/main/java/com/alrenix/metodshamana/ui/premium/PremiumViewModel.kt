/*
 * Estimates the money saved over a chosen number of 30-day months and exposes premium and
 * week-test purchase flags to data binding. calculateSaving uses cached daily cost records, or
 * first loads them from the local repository on the io scheduler. calculate then adds, per day,
 * either the recorded saving or a planned saving from a linear taper between the start and end
 * cigarette counts. The purchase flags are read once in init and kept current by a
 * SharedPreferences listener that callers attach with registerPrefsListener and detach with
 * unregisterPrefsListener.
 */
package com.alrenix.metodshamana.ui.premium

import android.content.SharedPreferences
import android.util.Log

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong

import com.alrenix.metodshamana.common.BaseViewModel
import com.alrenix.metodshamana.database.entity.CostsDaily
import com.alrenix.metodshamana.models.AlreNixSettings
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.repositories.startCost.local.StartCostLocalRepInterface
import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.extentions.addToDisposable
import com.alrenix.metodshamana.utils.extentions.todaysStart
import com.alrenix.metodshamana.utils.extentions.toKey

import io.reactivex.schedulers.Schedulers

class PremiumViewModel(
    private val prefsRepo: SharedPrefsRepoInterface,
    private val costLocalRep: StartCostLocalRepInterface
) : BaseViewModel() {

    val timerSettings: AlreNixSettings = prefsRepo.timerSettings
    val savings = ObservableLong()
    /**
     * Cache of daily cost records shared by calculateSaving and updateCostListAndCalculate, both
     * synchronized on this instance.
     */
    private val costList: MutableList<CostsDaily> = mutableListOf()
    val isPremium = ObservableBoolean()
    val weekTestBought = ObservableBoolean()
    /**
     * Held in a field so the same instance can be unregistered, and so it stays strongly
     * referenced while SharedPreferences keeps only a weak reference to it.
     */
    private val prefsListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            handlePrefsChanged(sharedPreferences, key)
        }

    init {
        isPremium.set(prefsRepo.isPremium)
        weekTestBought.set(prefsRepo.testWeekBought)
    }

    private fun calculate(savingPeriod: Int, costList: List<CostsDaily>) {
        // With no stored start time, the period begins at the start of today.
        val start = if (prefsRepo.startTime > 0) {
            prefsRepo.startTime
        } else {
            todaysStart()
        }
        val startCostPerDay =
            timerSettings.cigarettesStart.toDouble() * timerSettings.packPrice / Const.ONE_PACK_CIGARETTES_QUANTITY
        val endSavingPerDay =
            startCostPerDay - timerSettings.cigarettesEnd * timerSettings.packPrice / Const.ONE_PACK_CIGARETTES_QUANTITY
        // Days starting at or after this use the end-of-plan saving.
        val endTime = start + timerSettings.period * Const.ONE_DAY
        // a saving period is counted in 30-day months
        val daysCount = savingPeriod * 30
        // Day starts spaced one day apart from start: for savingPeriod 2 there are 60 entries,
        // running from start to start plus 59 days.
        val daysOfPeriod = LongArray(daysCount).apply {
            forEachIndexed { index, _ -> this[index] = start + index * Const.ONE_DAY }
        }
        var daySaving: Double
        var savingsForPeriod = 0.0
        // A stored record for the same day key takes priority over any planned value.
        daysOfPeriod.forEach { dayStart ->
            daySaving = costList.firstOrNull { cost ->
                cost.startCost.yearMonthDayKey == dayStart.toKey()
            }?.getSavings()
                ?: if (dayStart >= endTime) {
                    endSavingPerDay
                } else {
                    val allowedCigarettes = getCigarettesForSomeDayFromStart(
                        dayStart - start,
                        timerSettings.period,
                        timerSettings.cigarettesStart,
                        timerSettings.cigarettesEnd
                    )
                    startCostPerDay - allowedCigarettes * timerSettings.packPrice / Const.ONE_PACK_CIGARETTES_QUANTITY
                }
            savingsForPeriod += daySaving
        }
        // Fractional savings are truncated.
        savings.set(savingsForPeriod.toLong())
    }

    private fun getPastCostSaving(savingPeriod: Int) {
        costLocalRep.getSavingList(prefsRepo.startTime)
            .subscribeOn(Schedulers.io())
            .doOnError { error -> Log.d("pastCostSaving", "error $error") }
            .subscribe({ costList ->
                updateCostListAndCalculate(savingPeriod, costList)
            }) { error ->
                Log.e(TAG, error.message ?: "getPastCostSaving error")
            }.addToDisposable(disposable)
    }

    @Synchronized
    private fun updateCostListAndCalculate(
        savingPeriod: Int,
        costList: List<CostsDaily>
    ) {
        this.costList.clear()
        this.costList.addAll(costList)
        calculate(savingPeriod, this.costList.toList())
    }

    @Synchronized
    fun calculateSaving(savingPeriod: Int) {
        // An empty load leaves the cache empty, so the next call queries the repository again.
        if (costList.isEmpty()) {
            getPastCostSaving(savingPeriod)
        } else {
            calculate(savingPeriod, costList)
        }
    }

    fun registerPrefsListener() {
        prefsRepo.prefs.registerOnSharedPreferenceChangeListener(prefsListener)
    }

    fun unregisterPrefsListener() {
        prefsRepo.prefs.unregisterOnSharedPreferenceChangeListener(prefsListener)
    }

    private fun handlePrefsChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Only these two keys update flags; other changes are ignored.
        when (key) {
            "test_week_bought" -> this.weekTestBought.set(prefsRepo.testWeekBought)
            "is_premium" -> this.isPremium.set(prefsRepo.isPremium)
        }
    }

    /**
     * Linear taper with integer division, clamped at zero: start 20, end 0, period 10 and day 3
     * give 20 - 20*3/10 = 14.
     */
    private fun getCigarettesForSomeDayFromStart(
        diffTime: Long, period: Int, cigarettesStart: Int, cigarettesEnd: Int
    ): Int =
        (cigarettesStart -
                (cigarettesStart - cigarettesEnd) * (diffTime / Const.ONE_DAY).toInt() / period)
            .let { if (it < 0) 0 else it }

    companion object {
        private const val TAG: String = "PremiumViewModel"
    }
}
