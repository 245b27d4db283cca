/*
 * Records one smoked cigarette by writing four rows stamped with the current time: the cigarette
 * itself, a Strength row, a StartCost snapshot of the daily pack-based cost read from shared
 * preferences, and a CigaretteInterval computed by calculateCigaretteIntervalUseCase. Each insert
 * is built as its own Completable with its own retry, and nothing is written until the returned
 * chain is subscribed. The inserts then run strictly in order, so a failure that outlasts its
 * retries ends the chain and leaves the later rows unwritten.
 */
package com.alrenix.metodshamana.useCases.cigarettes

import android.util.Log

import com.alrenix.metodshamana.common.BaseUseCaseCompletable
import com.alrenix.metodshamana.database.entity.Cigarette
import com.alrenix.metodshamana.database.entity.CigaretteInterval
import com.alrenix.metodshamana.database.entity.StartCost
import com.alrenix.metodshamana.database.entity.Strength
import com.alrenix.metodshamana.repositories.cigaretteIntervals.local.CigaretteIntervalsLocalRepInterface
import com.alrenix.metodshamana.repositories.cigarettes.local.CigarettesLocalRepInterface
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.repositories.startCost.local.StartCostLocalRepInterface
import com.alrenix.metodshamana.repositories.strength.local.StrengthLocalRepInterface
import com.alrenix.metodshamana.useCases.CalculateCigaretteIntervalUseCase
import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.extentions.intervalToTime
import com.alrenix.metodshamana.utils.extentions.toKey
import com.alrenix.metodshamana.utils.extentions.todaysStart

import io.reactivex.Completable

import java.util.Calendar

class AddCigaretteUseCase(
    private val cigarettesLocalRep: CigarettesLocalRepInterface,
    private val strengthLocalRep: StrengthLocalRepInterface,
    private val sharedPrefs: SharedPrefsRepoInterface,
    private val startCostLocalRep: StartCostLocalRepInterface,
    private val cigaretteIntervalsLocalRep: CigaretteIntervalsLocalRepInterface,
    private val calculateCigaretteIntervalUseCase: CalculateCigaretteIntervalUseCase
) : BaseUseCaseCompletable<Unit?>() {


    override fun execute(params: Unit?): Completable {

        val now = Calendar.getInstance()
        // Used only for the Strength row's day key, so that row is keyed by tomorrow while its
        // dateMillis stays at the current moment.
        val nextDay = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
        }
        val todayStart = todaysStart()
        val price = sharedPrefs.correctPackPrice
        val cigarettes = sharedPrefs.cigarettesStart

        Log.d("MainViewModel", calculateCigaretteIntervalUseCase.execute(now.timeInMillis).intervalToTime())

        // retry(5) resubscribes a failing insert up to five more times before the error reaches
        // the chain, and the three inserts below behave the same way.
        val addCigarette = cigarettesLocalRep.insert(
            Cigarette(dateMillis = now.timeInMillis, yearMonthDayKey = now.toKey())
        ).retry(5)
        val addStrength = strengthLocalRep.insert(
            Strength(null, now.timeInMillis, nextDay.toKey(), 0L)
        ).retry(5)

        // cigarettesCostPerDay scales the pack price to the daily count: a price of 150 with 10
        // cigarettes a day and a pack of 20 gives 1500 / 20 = 75.
        val addStartCost = startCostLocalRep.insert(
            StartCost(
                yearMonthDayKey = now.toKey(),
                dateMillis = todayStart,
                cigarettesPerDay = cigarettes,
                cigarettesPrice = price,
                cigarettesCostPerDay = (price * cigarettes) / Const.ONE_PACK_CIGARETTES_QUANTITY
            )
        ).retry(5)

        val addCigaretteInterval = cigaretteIntervalsLocalRep.insert(
            CigaretteInterval(
                yearMonthDayKey = now.toKey(),
                dateMillis = todayStart,
                intervalMills = calculateCigaretteIntervalUseCase.execute(now.timeInMillis)
            )
        ).retry(5)

        // concatArray subscribes each insert only after the previous one completes, in the order
        // listed.
        return Completable.concatArray(
            addCigarette, addStrength, addStartCost, addCigaretteInterval
        )
    }

}
