/*
 * Sets up app-wide state when the view model is created and exposes preference-backed actions. The
 * init block fixes a stale timer flag, refreshes the widget, records the first launch time and
 * moves the old pack price to its new field. isPremium is read from preferences at start. Between
 * registerPrefsListener and unregisterPrefsListener it also follows changes to the "is_premium"
 * key. Savings analytics are held back until a stored next-send time and delivered through
 * analyticsSavings.
 */
package com.alrenix.metodshamana

import android.content.SharedPreferences
import android.util.Log
import androidx.databinding.ObservableBoolean
import com.alrenix.metodshamana.utils.Const
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alrenix.metodshamana.common.BaseViewModel
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.repositories.startCost.local.StartCostLocalRepInterface
import com.alrenix.metodshamana.useCases.UpdateWidgetUseCase
import com.alrenix.metodshamana.useCases.cigarettes.DeleteSpecificCigaretteUseCase
import com.alrenix.metodshamana.useCases.cigarettes.InfoToDelete
import com.alrenix.metodshamana.utils.SingleLiveEvent
import com.alrenix.metodshamana.utils.extentions.addToDisposable
import com.alrenix.metodshamana.utils.extentions.todaysStart
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

class ActivityViewModel(
    val prefsRepo: SharedPrefsRepoInterface,
    updateWidgetUseCase: UpdateWidgetUseCase,
    private val costLocalRep: StartCostLocalRepInterface,
    private val deleteSpecificCigaretteUseCase: DeleteSpecificCigaretteUseCase
) : BaseViewModel() {
    /**
     * Must stay above the init block: initializers run in source order, and init calls set on this
     * field.
     */
    val isPremium = ObservableBoolean()
    /**
     * One-shot event with the summed savings truncated to a whole number, emitted only when the
     * sum is positive.
     */
    val analyticsSavings = SingleLiveEvent<Long>()

    init {
        prefsRepo.isLowMemory = false
        // A timer marked on with no time left cannot be running, so the flag is cleared and
        // needTimerService returns false.
        if (prefsRepo.timeLeft == 0L && prefsRepo.timerOn) {
            prefsRepo.timerOn = false
        }
        updateWidgetUseCase.execute()

        isPremium.set(prefsRepo.isPremium)
        saveIfFirstEnter()
        checkSavedPriceType()
    }

    /**
     * Moves a legacy packPrice into packPriceNew, then zeroes it so the move runs only once.
     */
    private fun checkSavedPriceType() {
        if (prefsRepo.packPrice > 0) {
            prefsRepo.packPriceNew = prefsRepo.packPrice.toFloat()
            prefsRepo.packPrice = 0
        }
    }

    /**
     * Kept as a field so register and unregister get the same instance; it ignores the preferences
     * argument and rereads through prefsRepo.
     */
    private val prefsListener =
        SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
            when (key) {
                "is_premium" -> isPremium.set(prefsRepo.isPremium)
            }
        }

    private fun deleteCigarette() {
        val info = InfoToDelete(
            2021,
            7,
            5,
            9,
            19,
            22,
            9,
            1,
            59
        )
        deleteSpecificCigaretteUseCase.execute(info)
            .subscribeOn(Schedulers.io())
            .doOnError {
                Log.d("deleteCigarette", "error $it")
            }
            .subscribe(
                {},
                {
                    Log.e("ActivityViewModel", it.message ?: "deleteCigarette error")
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            ).addToDisposable(disposable)
    }

    fun saveTestWeekBought() {
        prefsRepo.testWeekBought = true
    }

    fun setPremium(isPremium: Boolean) {
        prefsRepo.isPremium = isPremium
    }

    fun setTestPremium(isPremium: Boolean) {
        prefsRepo.isTestPremium = isPremium
    }

    fun registerPrefsListener() {
        prefsRepo.prefs.registerOnSharedPreferenceChangeListener(prefsListener)
    }

    fun unregisterPrefsListener() {
        prefsRepo.prefs.unregisterOnSharedPreferenceChangeListener(prefsListener)
    }

    private fun saveIfFirstEnter() {
        // Zero or less means unset, so the first launch time is written once and never
        // overwritten.
        if (prefsRepo.startUsingAppTime <= 0) {
            prefsRepo.startUsingAppTime = Calendar.getInstance().timeInMillis
        }
    }

    fun checkNeedSendSavingsAnalyticsData() {
        // Nothing runs until the stored time is reached; a stored 0 lets the first call through.
        if (Calendar.getInstance().timeInMillis < prefsRepo.nextSendSavingAnalytics)
            return

        // Sums getSavings over the list from prefsRepo.startTime, so an empty list gives 0.0;
        // there is no observeOn, so the result arrives on the io scheduler.
        costLocalRep.getSavingList(prefsRepo.startTime).map { list ->
            var savings: Double = 0.0
            if(list.isNotEmpty()){
                list.forEach {
                    savings += it.getSavings()
                }
            }
            savings
        }.subscribeOn(Schedulers.io())
            .doOnError { Log.d("getSavingList", "error $it") }
            .subscribe({
                // A sum of 12.9 posts 12. A sum of 0 or less, or an error, moves the next check to
                // tomorrow. A positive post leaves the stored time unchanged here.
                if(it > 0)
                    analyticsSavings.postValue(it.toLong())
                else
                    saveNextSendSavingAnalytics()
            }, { error ->
                saveNextSendSavingAnalytics()
                Log.e("ActivityViewModel", error.message ?: "getCostSaving error")
            }).addToDisposable(this.disposable)
    }

    fun saveNextSendSavingAnalytics() {
        // next check one day after today's start
        prefsRepo.nextSendSavingAnalytics = todaysStart() + Const.ONE_DAY
    }

    fun checkActiveDaysCount() {
        Log.d("checkActiveDaysCount", "prefsRepo.activeDaysCount = ${prefsRepo.activeDaysCount}")
        // If lastActiveDay is yesterday's start, the count goes from 4 to 5 and lastActiveDay
        // becomes today's start, so later calls today change nothing.
        if (prefsRepo.lastActiveDay < todaysStart()) {
            prefsRepo.activeDaysCount = prefsRepo.activeDaysCount + 1
            prefsRepo.lastActiveDay = todaysStart()
        }
    }

    fun needTimerService() = prefsRepo.timerOn
}
