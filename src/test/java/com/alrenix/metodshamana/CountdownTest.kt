package com.alrenix.metodshamana

import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alrenix.metodshamana.database.AppDatabase
import com.alrenix.metodshamana.repositories.weaknesses.local.WeaknessesLocalRepInterface
import com.alrenix.metodshamana.useCases.StartTimerUseCase
import com.alrenix.metodshamana.useCases.StopTimerUseCase
import com.alrenix.metodshamana.utils.extentions.toTimer
import com.alrenix.metodshamana.widget.AlreNixWidget
import com.alrenix.metodshamana.work.TimerService
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CountdownTest {

    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)
    private val notifications = shadowOf(manager)
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    private val countdown = Regex("00:4[78]:\\d\\d") // the plan's first-day interval, 48 min

    private fun placeWidget() = widgets.createWidget(AlreNixWidget::class.java, R.layout.alre_nix_widget)
    private fun <T : View> widgetView(id: Int, viewId: Int): T = widgets.getViewFor(id).findViewById(viewId)
    private fun widgetText(id: Int) = widgetView<TextView>(id, R.id.widget_timer_text).text.toString()
    private fun text(id: Int) = notifications.getNotification(id)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    @Test
    fun aLoggedCigaretteRunsTheCountdownServiceUntilTheTimeIsUp() {
        savePlan()
        val widget = placeWidget()
        val activity = launchMain()
        activity.findViewById<View>(R.id.timer).performClick()
        waitFor { prefsRepo().timerOn }
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == TimerService::class.java.name }
        val service = Robolectric.buildService(TimerService::class.java, start).create().startCommand(0, 1).get()
        idle()

        assertEquals(222, shadowOf(service).lastForegroundNotificationId)
        assertTrue(text(222)!!.matches(countdown))
        assertTrue(widgetText(widget).matches(Regex("Next cigarette in $countdown")))
        notifications.getNotification(222).contentIntent.send()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        prefsRepo().nextCigaretteTime = System.currentTimeMillis() - 1 // the interval has passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("The next cigarette is allowed", text(111))
        assertNull(text(222))
        assertEquals(false, prefsRepo().timerOn)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals("Timer is off", widgetText(widget))
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.refresh_timer_btn).visibility)
    }

    @Test
    fun theWidgetShowsTheCountdownAndItsStopButtonStopsIt() {
        savePlan()
        val widget = placeWidget()
        manager.notify(111, Notification()) // an earlier countdown's finish notice
        koin<StartTimerUseCase>().execute()
        idle()
        assertTrue(widgetText(widget).matches(Regex("Next cigarette in $countdown")))

        widgetView<View>(widget, R.id.widget_stop_btn).performClick()
        idle()

        assertEquals(false, prefsRepo().timerOn)
        assertTrue(prefsRepo().lastStopTimerWidgetTap > 0)
        assertEquals(TimerService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertNull(notifications.getNotification(111))
        assertEquals(app.getString(R.string.timer_manual_stop_text_not_premium), text(222))
        assertEquals("Timer is off", widgetText(widget))
        assertEquals(View.GONE, widgetView<View>(widget, R.id.widget_stop_btn).visibility)
    }

    @Test
    fun timeLeftText() {
        assertEquals("01:02:03", 3_723_999L.toTimer())
        assertEquals("25:00:00", 90_000_000L.toTimer())
        assertEquals("00:00:00", (null as Long?).toTimer())
        prefsRepo().nextCigaretteTime = System.currentTimeMillis() - 60_000
        assertEquals(0L, prefsRepo().timeLeft)
        val premium = TimerService.getManuallyEndTimerNotification(app, true)
        assertEquals(app.getString(R.string.timer_manual_stop_text), premium.extras.getCharSequence(Notification.EXTRA_TEXT))
    }

    @Test
    fun weaknessIsRecordedOnlyWhenStoppedAfterFiveMinutesWithTimeLeft() {
        savePlan()
        val start = koin<StartTimerUseCase>()
        val stop = koin<StopTimerUseCase>()
        start.execute(); stop.execute() // at once
        start.execute(); prefsRepo().lastWeaknessSaveTime -= 301_000
        prefsRepo().nextCigaretteTime = System.currentTimeMillis() - 1; stop.execute() // no time left
        start.execute(); prefsRepo().lastWeaknessSaveTime -= 301_000
        prefsRepo().nextCigaretteTime = System.currentTimeMillis() + 1_000_000; stop.execute()

        val weaknesses = koin<WeaknessesLocalRepInterface>().getWeaknesses().subscribeOn(Schedulers.io())
        waitFor { weaknesses.blockingGet().any { it.weaknessTimeSec in 999L..1_000L } }
        assertEquals(1, weaknesses.blockingGet().size)

        // A failed insert is only logged, and the timer still stops.
        koin<AppDatabase>().openHelper.writableDatabase.execSQL("DROP TABLE weaknesses")
        val errors = rxErrorsDuring {
            start.execute(); prefsRepo().lastWeaknessSaveTime -= 301_000; stop.execute()
            waitFor { ShadowLog.getLogsForTag("weaknessSaveTime").isNotEmpty() }
        }
        assertEquals(emptyList<Throwable>(), errors)
        assertFalse(prefsRepo().timerOn)
    }
}
