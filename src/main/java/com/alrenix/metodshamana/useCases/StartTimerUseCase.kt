/*
 * Arms the countdown. It stores when the next cigarette is due, marks the timer on and resets the
 * weakness reference time to now. Then it starts the timer service and refreshes the widgets.
 */
package com.alrenix.metodshamana.useCases

import android.content.Context

import com.alrenix.metodshamana.common.BaseUseCase
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.work.TimerService

import java.util.Calendar

class StartTimerUseCase(
        private val context: Context,
        private val prefsRepo: SharedPrefsRepoInterface,
        private val updateWidgetUseCase: UpdateWidgetUseCase,
        private val calculateCigaretteIntervalUseCase: CalculateCigaretteIntervalUseCase
) : BaseUseCase<Unit>() {

    override fun execute(params: Unit?) {
        val nowMillis = Calendar.getInstance().timeInMillis
        // The due time is now plus the gap computed for now. For example, it is now plus
        // USER_ACTIVE_TIME when two or fewer cigarettes a day remain.
        val nextCigaretteTime = nowMillis + calculateCigaretteIntervalUseCase.execute(nowMillis)
        prefsRepo.nextCigaretteTime = nextCigaretteTime
        prefsRepo.timerOn = true
        prefsRepo.lastWeaknessSaveTime = nowMillis

        TimerService.sendStartTimerAction(context.applicationContext)
        updateWidgetUseCase.execute()
    }
}
