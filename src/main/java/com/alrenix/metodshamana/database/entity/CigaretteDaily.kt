/*
 * Per-day summary row: CigarettesDao's grouped query fills in the day key and count, and Room then
 * loads every row sharing that key into the relation fields. The methods only read those fields:
 * getStrengthTime turns timestamp gaps into a formatted total, getSavings prices the day against
 * its start cost, and the last method sums stored seconds.
 */
package com.alrenix.metodshamana.database.entity

import android.util.Log

import androidx.room.Relation

import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.extentions.intervalToTime
import com.alrenix.metodshamana.utils.extentions.to2fraction

import java.util.Calendar
import java.util.concurrent.TimeUnit

data class CigaretteDaily(
    var yearMonthDayKey: String,
    var cigarettesQuantity: Int
) {
    @Relation(parentColumn = "yearMonthDayKey", entityColumn = "year_month_day_key")
    var cigaretteInterval: CigaretteInterval? = null

    @Relation(parentColumn = "yearMonthDayKey", entityColumn = "year_month_day_key")
    var startCost: StartCost? = null

    @Relation(parentColumn = "yearMonthDayKey", entityColumn = "year_month_day_key")
    var weaknesses: List<Weakness> = emptyList()

    @Relation(parentColumn = "yearMonthDayKey", entityColumn = "year_month_day_key")
    var strength: List<Strength> = emptyList()

    @Relation(parentColumn = "yearMonthDayKey", entityColumn = "year_month_day_key")
    var cigarettes: List<Cigarette> = emptyList()

    /**
     * Subtracts the saved interval from each gap between timestamps, keeps the non-negative
     * results, drops the largest and sums the rest. Example with no strength rows, an interval of
     * 1h and cigarettes at 0h, 3h and 5h: the gaps give 2h then 1h, the list ends as [1h, 2h], the
     * 2h is removed and the result is 1h.
     */
    fun getStrengthTime(): String {
        if (cigarettes.isEmpty()) return "00:00"

        val strengthIntervals = mutableListOf<Long>()
        val now = Calendar.getInstance()
        var maxStrengthInterval = 0L

        if (strength.isNotEmpty()) {
            for (i in 1 until strength.size) {
                // Only pairs whose earlier row lies less than 21 hours before now are counted.
                val hoursSinceEarlierRow = TimeUnit.MILLISECONDS.toHours(now.timeInMillis - strength[i - 1].dateMillis)
                Log.d("CigaretteDaily hours", hoursSinceEarlierRow.toString())

                // Gaps between strength rows only raise the running maximum; they never enter the
                // summed list.
                if (hoursSinceEarlierRow <= 20) {
                    // Without a saved interval every derived value is 0, so the total comes out as
                    // 0.
                    val pureStrengthInterval = cigaretteInterval?.let {
                        strength[i].dateMillis - strength[i - 1].dateMillis - it.intervalMills
                    } ?: 0L

                    if (pureStrengthInterval > maxStrengthInterval) {
                        maxStrengthInterval = pureStrengthInterval
                    }
                }
            }

            // Первая сигарета после периода силы
            val pureStrengthIntervalFirst = cigaretteInterval?.let {
                // first() and last() take list positions in the order Room returned the rows, so
                // the result depends on that order.
                cigarettes.first().dateMillis - strength.last().dateMillis - it.intervalMills
            } ?: 0L
            // A gap shorter than the saved interval gives a negative value and is skipped.
            if (pureStrengthIntervalFirst >= 0) {
                if (pureStrengthIntervalFirst > maxStrengthInterval) {
                    maxStrengthInterval = pureStrengthIntervalFirst
                } else {
                    strengthIntervals.add(pureStrengthIntervalFirst)
                }
            }
        }

        var previousMaxInterval = 0L
        for (i in 1 until cigarettes.size) {
            val actualStrength = cigarettes[i].dateMillis - cigarettes[i - 1].dateMillis
            val pureStrengthInterval = cigaretteInterval?.let { actualStrength - it.intervalMills } ?: 0L
            if (pureStrengthInterval >= 0) {
                if (pureStrengthInterval > maxStrengthInterval) {
                    if (previousMaxInterval > 0) { // Первое значение удаляется
                        strengthIntervals.add(previousMaxInterval)
                    }
                    maxStrengthInterval = pureStrengthInterval
                    previousMaxInterval = maxStrengthInterval
                } else {
                    strengthIntervals.add(pureStrengthInterval)
                }
            }
        }
        // The held maximum joins the list only here, so the removal below drops the largest value.
        if (maxStrengthInterval > 0) {
            strengthIntervals.add(maxStrengthInterval)
        }
        // Without strength rows a lone value is kept, while with them even a single value is
        // removed.
        if (strength.isEmpty()) {
            if (strengthIntervals.size > 1) {
                strengthIntervals.sortDescending()
                strengthIntervals.removeAt(0) // Каждое первое значение удаляется. Только для сигарет
            }
        } else {
            if (strengthIntervals.size > 0) {
                strengthIntervals.sortDescending()
                strengthIntervals.removeAt(0)
            }
        }
        strengthIntervals.forEach { Log.d("CigaretteDaily list", it.intervalToTime()) }
        Log.d("CigaretteDaily list", "\n")

        var result: Long = 0
        strengthIntervals.forEach { result += it }

        return result.intervalToTime()
    }

    /**
     * Subtracts price times quantity over the pack size from the day's start cost, clamps below 0
     * and rounds via to2fraction; zero quantity or no start cost gives 0.0. Example: a cost of 100
     * and a smoked share of 60 give 40, while a share of 120 gives 0.0.
     */
    fun getSavings(): Double {
        if (cigarettesQuantity == 0) return 0.0
        val savingsDouble = startCost?.let {
            it.cigarettesCostPerDayDouble() - (it.cigarettesPrice * cigarettesQuantity.toFloat()).toDouble() / Const.ONE_PACK_CIGARETTES_QUANTITY
        } ?: 0.0
        return if (savingsDouble < 0.0) 0.0 else savingsDouble.to2fraction()
    }

    fun getWeaknessTime(): Long {
        if (weaknesses.isEmpty()) return 0L
        var weaknessTime: Long = 0
        weaknesses.forEach {
            weaknessTime += it.weaknessTimeSec
        }
        return weaknessTime
    }
}
