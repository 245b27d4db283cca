/*
 * Seeds the interval table from the timer start in prefs. Each past day's start moment gets its
 * gap from CalculateCigaretteIntervalUseCase. The list is built before the stored count is known,
 * so it is computed even when it is then discarded.
 */
package com.alrenix.metodshamana.useCases

import com.alrenix.metodshamana.common.BaseUseCaseCompletable
import com.alrenix.metodshamana.database.entity.CigaretteInterval
import com.alrenix.metodshamana.repositories.cigaretteIntervals.local.CigaretteIntervalsLocalRepInterface
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.extentions.toKey
import com.alrenix.metodshamana.utils.extentions.todaysStart

import io.reactivex.Completable

/**
 * While no interval is stored, stores one planned interval for each full day from the timer
 * start up to today.
 */
class CheckIntervalsUseCase(
        private val prefsRepo: SharedPrefsRepoInterface,
        private val cigaretteIntervalsLocalRep: CigaretteIntervalsLocalRepInterface,
        private val calculateCigaretteIntervalUseCase: CalculateCigaretteIntervalUseCase
) : BaseUseCaseCompletable<Unit>() {


    override fun execute(params: Unit?): Completable {
        if (prefsRepo.settingsSaved) {
            val startTime = prefsRepo.timerSettings.startTime
            // Counts full days from the timer start to today's start. For example, 2.5 days gives
            // 2, so intervals are made for the start moment and one day later, and today gets
            // none.
            val diffInDaysFromStart = ((todaysStart() - startTime) / Const.ONE_DAY).toInt()
            // Less than one full day yields an empty list, so the chain finishes without touching
            // the repository.
            if ((todaysStart() - startTime) < Const.ONE_DAY) {
                return Completable.complete()
            } else {
                val intervals = MutableList(diffInDaysFromStart) {
                    val currentDayMillis = (it * Const.ONE_DAY) + startTime
                    CigaretteInterval(yearMonthDayKey = currentDayMillis.toKey(), dateMillis = currentDayMillis,
                            intervalMills = calculateCigaretteIntervalUseCase.execute(currentDayMillis))
                }
                // A failing count is read as 0, so an insert is still tried. A failing insert
                // completes quietly, so this chain never ends in an error.
                return cigaretteIntervalsLocalRep.getSavedIntervalsCount().onErrorReturnItem(0)
                        .flatMapCompletable { intervalsCount ->
                            if (intervalsCount > 0) {
                                Completable.complete()
                            } else {
                                cigaretteIntervalsLocalRep
                                        .insert(intervals)
                                        .onErrorComplete()
                            }
                        }
            }
        } else {
            return Completable.complete()
        }
    }
}
