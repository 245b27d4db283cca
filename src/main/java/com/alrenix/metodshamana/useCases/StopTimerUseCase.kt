/*
 * Halts the countdown. It may first record a Weakness for the time still left. Then it turns the
 * timer flag off, stops the service, replaces the timer notifications and refreshes the widgets.
 */
package com.alrenix.metodshamana.useCases

import android.content.Context
import android.util.Log

import androidx.core.app.NotificationManagerCompat

import com.alrenix.metodshamana.common.BaseUseCase
import com.alrenix.metodshamana.database.entity.Weakness
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.repositories.weaknesses.local.WeaknessesLocalRepInterface
import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.extentions.toKey
import com.alrenix.metodshamana.work.TimerService

import io.reactivex.schedulers.Schedulers

import java.util.Calendar

class StopTimerUseCase(
        private val context: Context,
        private val prefsRepo: SharedPrefsRepoInterface,
        private val updateWidgetUseCase: UpdateWidgetUseCase,
        private val weaknessesLocalRep: WeaknessesLocalRepInterface
) : BaseUseCase<Unit>() {

    /**
     * Records a Weakness only if time is left and more than five minutes have passed since
     * lastWeaknessSaveTime, which StartTimerUseCase sets to the start moment. For example,
     * stopping four minutes after the start saves nothing.
     */
    private fun checkWeaknessTime() {
        val timeLeft = prefsRepo.timeLeft
        val calendar = Calendar.getInstance()
        val nowMillis = calendar.timeInMillis
        val fiveMinutesPassed = nowMillis > prefsRepo.lastWeaknessSaveTime + 5 * 60 * 1000
        if (timeLeft > 0 && fiveMinutesPassed) {
            weaknessesLocalRep
                    .insert(
                            Weakness(
                                    dateMillis = nowMillis,
                                    yearMonthDayKey = calendar.toKey(),
                                    weaknessTimeSec = timeLeft / 1000
                            )
                    )
                    .subscribeOn(Schedulers.io())
                    .doOnError { e ->
                        Log.d("weaknessSaveTime", "error $e")
                    }
                    .subscribe({}, {})
        }
    }

    override fun execute(params: Unit?) {
        checkWeaknessTime()
        prefsRepo.timerOn = false
        TimerService.stopTimerService(context)
        // Both ids are cancelled, then the start id is posted again with the manual-stop notice,
        // so only that notice remains.
        NotificationManagerCompat.from(context.applicationContext).cancel(Const.TIMER_FINISH_NOTIFICATION_ID)
        NotificationManagerCompat.from(context.applicationContext).cancel(Const.TIMER_START_NOTIFICATION_ID)
        NotificationManagerCompat
                .from(context.applicationContext)
                .notify(
                        Const.TIMER_START_NOTIFICATION_ID,
                        TimerService.getManuallyEndTimerNotification(context.applicationContext, prefsRepo.isPremium)
                )
        // Widgets are refreshed last, after the flag and the notifications have changed.
        updateWidgetUseCase.execute()
    }
}
