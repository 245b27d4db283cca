/*
 * Runs the next-cigarette countdown as a foreground service. onStartCommand posts the first tick;
 * each tick reads timerOn and timeLeft from prefs, refreshes the countdown notification and the
 * widget, then posts itself again a second later. The loop ends when timerOn is already false,
 * which only stops the service, or when timeLeft is used up, which posts the finish notice and
 * clears timerOn. The companion starts and stops the service and builds its notifications.
 */
package com.alrenix.metodshamana.work

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat

import com.alrenix.metodshamana.R
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.useCases.UpdateWidgetUseCase
import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.extentions.mainActivityPIntent
import com.alrenix.metodshamana.utils.extentions.toTimer

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Foreground countdown to nextCigaretteTime. Each second it shows the time left in notification
 * TIMER_START_NOTIFICATION_ID and refreshes the widget; when the time is up it posts
 * TIMER_FINISH_NOTIFICATION_ID, switches timerOn off and stops itself.
 */
class TimerService : Service(), KoinComponent {

    private val prefsRepo: SharedPrefsRepoInterface by inject()
    private val updateWidgetUseCase: UpdateWidgetUseCase by inject()

    /**
     * A main-looper handler means ticks and onDestroy run on the same thread, so removeCallbacks
     * cannot race a running tick.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks(tick) cancels every pending post of it.
     */
    private val tick = object : Runnable {
        override fun run() {
            updateTimer()
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Called first on every start, as required after startForegroundService; it shows timeLeft
        // as stored at this moment.
        startForeground(
            Const.TIMER_START_NOTIFICATION_ID,
            getTimerNotification(this, prefsRepo.timeLeft)
        )
        // A repeated start keeps a single tick running.
        handler.removeCallbacks(tick)
        handler.post(tick)
        // If the system restarts the service after killing it, the intent may be null; nothing
        // here reads it, so the countdown simply resumes from prefs.
        return START_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        // Detached, not removed: StopTimerUseCase posts its manual-stop notice under the same id
        // right after stopping the service, and that notice must stay.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
        super.onDestroy()
    }

    private fun updateTimer() {
        // timerOn was cleared elsewhere, so the service stops quietly without the finish
        // notification.
        if (!prefsRepo.timerOn) {
            stopSelf()
            return
        }
        val timeLeft = prefsRepo.timeLeft
        // Zero counts as finished: a timeLeft of 0 or below posts the finish notification instead
        // of another countdown update.
        if (timeLeft <= 0L) {
            finishTimer()
            return
        }
        NotificationManagerCompat.from(this)
            .notify(Const.TIMER_START_NOTIFICATION_ID, getTimerNotification(this, timeLeft))
        updateWidgetUseCase.execute()
        // Rescheduled after the work, so ticks are at least a second apart and the shown time
        // follows the stored timeLeft, not a local counter.
        handler.postDelayed(tick, 1000L)
    }

    private fun finishTimer() {
        // Removed here, unlike in onDestroy, so the countdown notification disappears; the finish
        // notice uses its own id.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        NotificationManagerCompat.from(this)
            .notify(Const.TIMER_FINISH_NOTIFICATION_ID, getFinishNotification(this))
        // Cleared before the widget update so the widget draws its timer-off state; stopSelf then
        // runs onDestroy.
        prefsRepo.timerOn = false
        updateWidgetUseCase.execute()
        stopSelf()
    }

    companion object {
        private const val CHANNEL_ID = "timer_channel"

        fun sendStartTimerAction(context: Context) {
            val intent = Intent(context, TimerService::class.java).apply {
                action = Const.START_TIMER_ACTION
            }
            // On Android 8 and later this obliges the service to call startForeground soon, which
            // onStartCommand does first.
            ContextCompat.startForegroundService(context, intent)
        }

        fun stopTimerService(context: Context) {
            // Leads to onDestroy, which cancels the tick and detaches the notification.
            context.stopService(Intent(context, TimerService::class.java))
        }

        /**
         * Shown when the user stops the countdown by hand. A user without premium is also told
         * what premium adds.
         */
        fun getManuallyEndTimerNotification(context: Context, isPremium: Boolean): Notification {
            val text = context.getString(
                if (isPremium) R.string.timer_manual_stop_text
                else R.string.timer_manual_stop_text_not_premium
            )
            return builder(context, Const.TIMER_START_NOTIFICATION_TYPE)
                .setContentTitle(context.getString(R.string.timer_manual_stop_title))
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .build()
        }

        /**
         * Ongoing so it cannot be swiped away while counting; silent so the per-second re-notify
         * makes no sound.
         */
        private fun getTimerNotification(context: Context, timeLeft: Long): Notification =
            builder(context, Const.TIMER_START_NOTIFICATION_TYPE)
                .setContentTitle(context.getString(R.string.timer_notification_title))
                .setContentText(timeLeft.toTimer())
                .setOngoing(true)
                .setSilent(true)
                .build()

        private fun getFinishNotification(context: Context): Notification =
            builder(context, Const.TIMER_FINISH_NOTIFICATION_TYPE)
                .setContentTitle(context.getString(R.string.timer_finish_title))
                .setContentText(context.getString(R.string.timer_finish_text))
                .setAutoCancel(true)
                .build()

        /**
         * A tap on any of these notifications opens MainActivity.
         */
        private fun builder(context: Context, notificationType: Int): NotificationCompat.Builder {
            createChannel(context)
            return NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentIntent(context.mainActivityPIntent(notificationType))
        }

        private fun createChannel(context: Context) {
            // Channels exist only from Android 8; before that the builder ignores the channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.timer_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                // Creating an existing channel again changes nothing.
                context.getSystemService(NotificationManager::class.java)
                    .createNotificationChannel(channel)
            }
        }
    }
}
