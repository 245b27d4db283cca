package com.alrenix.metodshamana.ui.main

import android.content.SharedPreferences
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.alrenix.metodshamana.common.BaseViewModel
import com.alrenix.metodshamana.models.AlreNixSettings
import com.alrenix.metodshamana.repositories.cigarettes.local.CigarettesLocalRepInterface
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.repositories.startCost.local.StartCostLocalRepInterface
import com.alrenix.metodshamana.repositories.strength.local.StrengthLocalRepInterface
import com.alrenix.metodshamana.repositories.weaknesses.local.WeaknessesLocalRepInterface
import com.alrenix.metodshamana.useCases.CalculateCigaretteIntervalUseCase
import com.alrenix.metodshamana.useCases.CheckIntervalsUseCase
import com.alrenix.metodshamana.useCases.UpdateWidgetUseCase
import com.alrenix.metodshamana.utils.extentions.addToDisposable
import com.alrenix.metodshamana.utils.extentions.intervalToTime
import com.alrenix.metodshamana.utils.extentions.toKey
import com.alrenix.metodshamana.utils.extentions.todaysStart
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class MainViewModel(
    private val prefsRepo: SharedPrefsRepoInterface,
    updateWidgetUseCase: UpdateWidgetUseCase,
    private val cigarettesLocalRep: CigarettesLocalRepInterface,
    private val calculateCigaretteIntervalUseCase: CalculateCigaretteIntervalUseCase,
    private val weaknessesLocalRep: WeaknessesLocalRepInterface,
    private val strengthLocalRep: StrengthLocalRepInterface,
    private val startCostLocalRep: StartCostLocalRepInterface,
    checkIntervalsUseCase: CheckIntervalsUseCase
) : BaseViewModel() {

    val timer = ObservableLong()
    val timerOn = ObservableBoolean()
    /**
     * Kept apart from the inherited disposable so the 100 ms poll can be stopped on its own
     * without cancelling the statistics queries.
     */
    private val timerDisposable = CompositeDisposable()
    /**
     * Holds only the midnight timer; it is separate because that timer's callback clears the
     * inherited disposable and must not cancel itself.
     */
    private val newDayDisposable = CompositeDisposable()

    val timerSettings = ObservableField<AlreNixSettings>()
    val settingsSaved = ObservableBoolean()
    val additionalDeclarationAvailable = ObservableBoolean()

    val cigarettesToday = ObservableInt()
    val weaknessTimeToday = ObservableLong()
    val strengthTimeToday = ObservableLong()
    val savings = ObservableDouble(0.0)

    val showAdditionalDeclaration = ObservableBoolean(false)

    /**
     * при запуске приложения проверка на то, не изменились ли время сигарет
     */
    init {
        // Both calls run once per view model instance; the interval check runs on the io
        // scheduler, and any error is only logged and then swallowed by the empty handler.
        updateWidgetUseCase.execute()
        checkIntervalsUseCase.execute()
            .subscribeOn(Schedulers.io())
            .doOnError { error -> Log.d("checkIntervalsUseCase", "error $error") }
            .subscribe({}, {})
            .addToDisposable(disposable)
    }

    private val prefsListener =
        SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (key == null) return@OnSharedPreferenceChangeListener
            // Only the "timer_on" key matters here; timeLeft changes are picked up by the 100 ms
            // poll instead.
            when (key) {
                "timer_on" -> updateTimerStatus()
                else -> {
                    //NonOperation
                }
            }
        }


    /**
     * Computed once on first access and cached, so a later change to startUsingAppTime is not seen
     * by this instance.
     */
    private val getStartUsingAppDayStart: Long by lazy {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = prefsRepo.startUsingAppTime
        // Moves the stored start time to 00:00:01 local time on that day; for example, a start at
        // 15:40 gives 00:00:01 of the same date.
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 1)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    fun setAutoStartDialogAlreadyShown(value: Boolean) {
        prefsRepo.specificPlatformDialogAutoStartShown = value
    }

    fun setAppConfigDialogAlreadyShown(value: Boolean) {
        prefsRepo.specificPlatformDialogAppConfigShown = value
    }

    private fun currentTime() = Calendar.getInstance().timeInMillis

    fun observeTimeToCigarette() {

        // Cancels any running poll first, so repeated calls never stack two intervals.
        clearTimerDisposable()

        if (!prefsRepo.timerOn)
            return

        // Observable.interval emits on its own computation thread, so updateTimer runs off the
        // main thread and the data-binding observable carries the value to the UI.
        Observable.interval(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .doOnError { error -> Log.d("interval", "error $error") }
            .subscribe { updateTimer() }.addToDisposable(timerDisposable)

    }

    fun clearTimerDisposable() {
        timerDisposable.clear()
    }

    fun needRedirectToPremiumScreen(): Boolean {

        // Premium users are never redirected; others qualify only after 48 hours from first use
        // and at least 24 hours after the last redirect, and then half the time at random.
        return if (prefsRepo.isPremium) {
            false
        } else {
            //2 дня = 172 800 000 мс
            //24 часа = 86 400 000 мс
            //час = 3 600 000 мс
            if (currentTime() > prefsRepo.startUsingAppTime + 172_800_000) {
                // The caller must record a redirect with updateLastRedirectToPremium, otherwise
                // this 24-hour gap never starts.
                if (currentTime() > prefsRepo.lastRedirectToPremium + 86_400_000) {
                    Random.nextBoolean()
                } else {
                    false
                }
            } else {
                false
            }
        }

    }

    private fun updateStrengthTime() {
        val now = Calendar.getInstance()
        // This interval is subtracted from every gap below, so only the time beyond the expected
        // smoking interval counts.
        val dateOfWillToSmoke = calculateCigaretteIntervalUseCase.execute(now.timeInMillis)
        Log.d("MainViewModel", dateOfWillToSmoke.intervalToTime())

        val strengthTimes = arrayListOf<Long>()
        var declarationCount = 0
        // The strength query is subscribed only after the cigarettes arrive, and both
        // subscriptions go into the inherited disposable, so a day rollover cancels them.
        cigarettesLocalRep.getCigarettesByDay(now.toKey()).subscribeOn(Schedulers.io())
            .doOnError { error -> Log.d("getTodayCigarettes", "error $error") }
            .subscribe({ cigarettes ->
                strengthLocalRep.getStrengthByDay(now.toKey()).subscribeOn(Schedulers.io())
                    .doOnError { error -> Log.d("getTodayCigarettes", "error $error") }
                    .subscribe({ strength ->

                        var maxStrengthTime = 0L

                        /**
                         * если настройки есть
                         */
                        if (strength.isNotEmpty()) {
                            // Pairs of consecutive strength records give gaps minus the smoking
                            // interval. A pair is skipped when its earlier record is 21 whole hours
                            // or more before now, measured from now rather than between the records.
                            for (i in 1 until strength.size) {
                                // With 20 allowed, a previous record 20 h 59 min ago (toHours
                                // gives 20) still counts, while one 21 hours ago is skipped.
                                val hours =
                                    TimeUnit.MILLISECONDS.toHours(
                                        now.timeInMillis - strength[i - 1].dateMillis
                                    )
                                Log.d("CigaretteDaily hours", hours.toString())
                                if (hours > 20L)
                                    continue
                                val between =
                                    strength[i].dateMillis - strength[i - 1].dateMillis - dateOfWillToSmoke
                                if (between > maxStrengthTime)
                                    maxStrengthTime = between
                            }
                            /**
                             * нужно проверить есть ли время силы с последнего значения до первой сигареты
                             */
                            if (cigarettes.isNotEmpty()) {
                                // This is the gap from the last strength record to the first
                                // cigarette of the day; a negative gap is ignored.
                                val between =
                                    cigarettes.first().dateMillis - strength.last().dateMillis - dateOfWillToSmoke
                                if (between >= 0) {
                                    if (between > maxStrengthTime) {
                                        maxStrengthTime = between
                                    } else {
                                        strengthTimes.add(between)
                                    }
                                }

                            }
                        }
                        // Worked example with no strength records and gaps beyond the interval of
                        // 30, 50 and 20: 30 becomes the max, 50 pushes 30 into the list and
                        // becomes the max, 20 is added, and 50 is appended at the end, giving [30,
                        // 20, 50].
                        var previousMaxTime = 0L
                        // Each gap between consecutive cigarettes, minus the smoking interval,
                        // counts only if non-negative. A gap larger than the running maximum
                        // becomes the new maximum, and the previous gap maximum goes into the list
                        // if above 0. Other gaps go straight into the list.
                        for (i in 1 until cigarettes.size) {
                            val between =
                                cigarettes[i].dateMillis - cigarettes[i - 1].dateMillis - dateOfWillToSmoke
                            if (between < 0)
                                continue
                            /**
                             * если между сигаретами время идет больше чем текущее время силы,
                             * то добавляем предыдущее наибольшее время между сигаретами, если оно больше 0, в список времен
                             */
                            if (between > maxStrengthTime) {
                                if (previousMaxTime > 0) {
                                    strengthTimes.add(previousMaxTime)
                                }
                                maxStrengthTime = between
                                previousMaxTime = maxStrengthTime
                            } else {
                                strengthTimes.add(between)

                            }
                        }
                        //чтобы не добавлять время 0 то и добавляем только если оно больше 0
                        if (maxStrengthTime > 0)
                            // The overall maximum is added last, so it ends up in the list and is
                            // then removed by the sort below, unless it is the only time and there
                            // are no strength records.
                            strengthTimes.add(maxStrengthTime)


                        /**
                         * правим список времен таким образом,
                         * чтобы самое большое время не учитывалось
                         */
                        if (strength.isEmpty()) {
                            /**
                             * если список силы пустой, тогда
                             * удаляем самое большое время, только если времен больше одного
                             */
                            if (strengthTimes.size > 1) {
                                // Continuing the example, sorting gives [50, 30, 20] and removing
                                // the first leaves [30, 20], so the day's longest gap is excluded.
                                strengthTimes.sortDescending()
                                strengthTimes.removeAt(0)
                            }
                        } else {
                            /**
                             * иначе удаляем самое большое время всегда
                             */
                            if (strengthTimes.size > 0) {
                                strengthTimes.sortDescending()
                                strengthTimes.removeAt(0)
                            }
                        }

                        // In the example the total is 50 and the count is 2, so 50 is published;
                        // with fewer than two remaining gaps the published value is forced back to
                        // 0.
                        var total = 0L
                        strengthTimes.forEach { total += it }
                        strengthTimeToday.set(total)
                        declarationCount = strengthTimes.size
                        strengthTimes.clear()
                        if (declarationCount < 2)
                            strengthTimeToday.set(0L)
                    }, {}).addToDisposable(disposable)
            }, {}).addToDisposable(disposable)
    }

    fun observeTodayStatistics() {

        // Restarting rather than just starting keeps exactly one pending midnight timer however
        // often this is called.
        stopCountingToNewDay()
        startCountingToNewDay()

        updateStrengthTime()

        // Each query's result is written straight into its observable; an error leaves the
        // previous value in place, except for the weakness time below.
        cigarettesLocalRep.getTodayCigarettes().subscribeOn(Schedulers.io())
            .doOnError { error ->
                Log.d("getTodayCigarettes", "error $error")
            }
            .subscribe({ value ->
                cigarettesToday.set(value)
            }, {}).addToDisposable(disposable)

        weaknessesLocalRep.getTodayWeaknessTime().subscribeOn(Schedulers.io())
            .doOnError { error ->
                Log.d("getTodayWeaknessTime", "error ${error}")
                weaknessTimeToday.set(0L)
            }
            .doOnSubscribe {
                // The weakness time is zeroed on subscribe and on error, so a failed query shows 0
                // instead of a stale value.
                weaknessTimeToday.set(0L)
            }
            .subscribe({ value ->
                weaknessTimeToday.set(value)
            }, {}).addToDisposable(disposable)

        // Sums getSavings over every entry counted from prefsRepo.startTime; an empty list gives
        // 0.0.
        startCostLocalRep.getSaving(prefsRepo.startTime)
            .map { if (it.isEmpty()) 0.0 else it.map { price -> price.getSavings() }.sum() }
            .subscribeOn(Schedulers.io())
            .doOnError { error ->
                Log.d("getSaving", "error ${error}")
            }
            .subscribe({ value ->
                savings.set(value)
            }, {}).addToDisposable(disposable)
    }

    fun startCountingToNewDay() {
        val nextDayStart = Calendar.getInstance()
        var startDayCheck = nextDayStart.timeInMillis
        // Calendar is lenient by default, so day 366 or 367 rolls over into the next year instead
        // of failing.
        nextDayStart.set(Calendar.DAY_OF_YEAR, nextDayStart.get(Calendar.DAY_OF_YEAR) + 1)
        nextDayStart.set(Calendar.HOUR_OF_DAY, 0)
        nextDayStart.set(Calendar.MINUTE, 0)
        nextDayStart.set(Calendar.SECOND, 2)
        nextDayStart.set(Calendar.MILLISECOND, 0)
        // The delay runs up to 00:00:02 of the next local day; for example, at 23:59:58 it is
        // about 4 seconds.
        startDayCheck = nextDayStart.timeInMillis - startDayCheck
        Observable.timer(
            startDayCheck,
            TimeUnit.MILLISECONDS
        ).subscribeOn(Schedulers.io())
            .doOnError { error ->
                Log.d("timer", "error ${error}")
            }
            .subscribe {
                // Clearing the inherited disposable cancels the init check and all statistics
                // queries before the counters are zeroed and reloaded, and observeTodayStatistics
                // then arms the next midnight timer.
                disposable.clear()
                cigarettesToday.set(0)
                savings.set(0.0)
                weaknessTimeToday.set(0)
                strengthTimeToday.set(0L)
                observeTodayStatistics()
            }.addToDisposable(newDayDisposable)
    }

    fun stopCountingToNewDay() {
        newDayDisposable.clear()
    }

    fun oneDayPassed(): Boolean {
        // The value is true once more than 86 400 000 ms (24 hours) have passed since the first
        // recorded use.
        return currentTime() > prefsRepo.startUsingAppTime + 86_400_000
    }

    fun updateLastRedirectToPremium() {
        prefsRepo.lastRedirectToPremium = currentTime()
    }

    /**
     * All conditions must hold: not a real premium user, exactly the given number of active days,
     * a timer-start count one below a multiple of 3, and under 23 h 59 min since the last active
     * day; for example, with days = 7 and startTimerCount = 5, (5 + 1) % 3 is 0, so this check
     * passes.
     */
    private fun canShowSpecialOffer(days: Long): Boolean {
        return when {
            // A test premium account still sees the offer.
            prefsRepo.isPremium && !prefsRepo.isTestPremium -> false
            prefsRepo.activeDaysCount != days -> false
            (prefsRepo.startTimerCount + 1) % 3 != 0L -> false
            //24 часа = 86 400 000 мс
            //минус минута
            currentTime() >= prefsRepo.lastActiveDay + 86_400_000 - 60_000 -> false
            else -> true
        }
    }

    fun needShowSpecialOffer7Popup(): Boolean {
        return canShowSpecialOffer(7)
    }

    fun needShowSpecialOffer21Popup(): Boolean {
        return canShowSpecialOffer(21)
    }

    fun needShowAd(): Boolean {
        return when {
            // True only on every third timer start (3, 6, 9 and so on), and only after the first
            // 24 hours.
            prefsRepo.startTimerCount <= 0 -> false
            !oneDayPassed() -> false
            (prefsRepo.startTimerCount % 3) != 0L -> false
            else -> true
        }
    }

    fun needShowPriceDialog(): Boolean {
        return when {
            !prefsRepo.settingsSaved -> false
            prefsRepo.startTime <= 0 -> false
            // The dialog shows only when settings are saved, a start time exists and the corrected
            // pack price is still exactly 0.
            prefsRepo.correctPackPrice != 0.0f -> false
            else -> true
        }
    }

    fun needShowOnBoarding(): Boolean {
        return when {
            !prefsRepo.settingsSaved -> false
            !prefsRepo.isFirstStart -> false
            else -> true
        }
    }

    fun needShowRateApp(): Boolean {
        return when {
            !prefsRepo.needReview -> false
            // 31 is checked before the positive-count test, so it always asks while a review is
            // pending; after that it asks at 100, 200 and so on.
            prefsRepo.startTimerCount == 31L -> true
            prefsRepo.startTimerCount <= 0 -> false
            (prefsRepo.startTimerCount % 100) == 0L -> true
            else -> false
        }
    }

    fun appReviewed() {
        prefsRepo.needReview = false
    }

    fun needShowTreeMonthsWithTrialPopup(): Boolean {
        /**
         * блок при покупке
         * 2 дня = 172 800 000 мс
         * неделя = 604 800 000 мс
         */
        return when {
            // The window opens strictly after 48 hours and closes at 7 days, both counted from the
            // cached midnight of the first day of use; inside it the popup shows at most once per
            // 24 hours and then half the time at random.
            prefsRepo.isPremium -> false
            currentTime() <= getStartUsingAppDayStart + 172_800_000 -> false
            currentTime() >= getStartUsingAppDayStart + 604_800_000 -> false
            //24 часа = 86 400 000 мс
            currentTime() <= prefsRepo.lastTheeMonthWithTrialPopupShown + 86_400_000 -> false
            Random.nextBoolean() -> true
            else -> false
        }
    }

    fun saveThreeMonthsWithTrialShown() {
        // The stored value comes from todaysStart(), so the 24-hour check above counts from that
        // value, not from the moment of display.
        prefsRepo.lastTheeMonthWithTrialPopupShown = todaysStart()
    }

    fun isAutoStartDialogAlreadyShown() = prefsRepo.specificPlatformDialogAutoStartShown

    fun isAppConfigDialogAlreadyShown() = prefsRepo.specificPlatformDialogAppConfigShown

    fun isAdShouldBeShown() = !prefsRepo.isPremium

    fun isFirstOpen() =
        when {
            // A first open means no start time is recorded yet, or it was set less than 5 seconds
            // ago, while no settings are saved and the timer start time is still 0.
            prefsRepo.startUsingAppTime == 0L || currentTime() - prefsRepo.startUsingAppTime < 5000 -> {
                !prefsRepo.settingsSaved && prefsRepo.startTime == 0L
            }
            else -> false
        }

    fun savePackPrice(price: Int) {
        // The price is written to packPriceNew, not to correctPackPrice, which needShowPriceDialog
        // checks.
        prefsRepo.packPriceNew = price.toFloat()
    }

    fun registerPrefsListener() {
        // The listener is kept in a field because SharedPreferences keeps only weak references to
        // listeners; each call here should be paired with unregisterPrefsListener.
        prefsRepo.prefs.registerOnSharedPreferenceChangeListener(prefsListener)
    }

    fun unregisterPrefsListener() {
        prefsRepo.prefs.unregisterOnSharedPreferenceChangeListener(prefsListener)
    }

    private fun updateTimer() {
        timer.set(prefsRepo.timeLeft)
    }

    private fun updateTimerStatus() {
        // Turning the timer off also stops the poll and resets the shown time to 0, so no stale
        // countdown remains.
        timerOn.set(prefsRepo.timerOn)
        if (prefsRepo.timerOn)
            observeTimeToCigarette()
        else {
            clearTimerDisposable()
            timer.set(0)
        }
    }

    fun updateSettings() {
        // The initial values are pushed here because the preference listener reports only later
        // changes.
        updateTimer()
        updateTimerStatus()
        timerSettings.set(prefsRepo.timerSettings)
        settingsSaved.set(prefsRepo.settingsSaved)
        // Extra declarations are offered only when settings are saved and their cigarettesEnd is
        // 0.
        additionalDeclarationAvailable.set(prefsRepo.settingsSaved && prefsRepo.timerSettings.cigarettesEnd == 0)
    }

}
