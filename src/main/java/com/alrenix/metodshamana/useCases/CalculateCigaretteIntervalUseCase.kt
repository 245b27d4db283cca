/*
 * Turns a moment into the planned gap between cigarettes. The daily count is lowered linearly from
 * cigarettesStart to cigarettesEnd over period days, and USER_ACTIVE_TIME is split among that
 * count.
 */
package com.alrenix.metodshamana.useCases

import com.alrenix.metodshamana.common.BaseUseCaseWithOut
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.utils.Const

class CalculateCigaretteIntervalUseCase(private val prefsRepo: SharedPrefsRepoInterface) : BaseUseCaseWithOut<Long, Long>() {

    private fun getTimeToCigaretteMilliseconds(time: Long): Long {
        // Example: start 20, end 0, period 20 and day 10 give a reduction of 10. That leaves 10 a
        // day, so the gap is USER_ACTIVE_TIME / 10 minus 1 ms.
        val cigarettesReduction = ((prefsRepo.cigarettesStart - prefsRepo.cigarettesEnd).toDouble() * getDiffInDaysFromStart(time) / prefsRepo.period)

        val calculatedCigarettesPerDay = prefsRepo.cigarettesStart - cigarettesReduction

        // 57 600 000 ms (16 h) are split among the day's cigarettes
        return if (calculatedCigarettesPerDay <= 2) {
            Const.USER_ACTIVE_TIME
        } else {
            (Const.USER_ACTIVE_TIME / calculatedCigarettesPerDay - 1).toLong()
        }
    }

    private fun getDiffInDaysFromStart(nowMillis: Long): Int {
        // Whole days since startTime, with the part-day dropped by the Long division.
        val diff = ((nowMillis - prefsRepo.startTime) / Const.ONE_DAY).toInt()
        // days past the end of the period count as the last day of the period
        return if (diff >= prefsRepo.period) prefsRepo.period else diff
    }

    override fun execute(params: Long?): Long {
        // A null time yields the full USER_ACTIVE_TIME, the same as two or fewer cigarettes a day.
        params?.let {
            return getTimeToCigaretteMilliseconds(it)
        } ?: kotlin.run {
            return Const.USER_ACTIVE_TIME
        }
    }

}
