/*
 * onUpdate reads the timer state from SharedPrefsRepoInterface through Koin and builds a single
 * RemoteViews for every widget id. That view wires the stop button to a broadcast that comes back
 * to this same provider. onReceive catches the broadcast, records the tap time in the prefs, and
 * runs StopTimerUseCase only while the timer is on. Being a KoinComponent, the provider gets its
 * repository and use case from the container that App.onCreate starts.
 */
package com.alrenix.metodshamana.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import com.alrenix.metodshamana.R
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.useCases.StopTimerUseCase
import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.extentions.toTimer

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import java.util.Calendar

/**
 * Home-screen widget: the time left to the next cigarette while the countdown runs, with a
 * button that stops it, or a "timer is off" text. UpdateWidgetUseCase asks it to redraw.
 */
class AlreNixWidget : AppWidgetProvider(), KoinComponent {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Looked up on each call and not kept in a field, so every update reads the timer state as
        // it is at that moment.
        val prefsRepo = get<SharedPrefsRepoInterface>()
        val views = RemoteViews(context.packageName, R.layout.alre_nix_widget)
        if (prefsRepo.timerOn) {
            views.setTextViewText(
                R.id.widget_timer_text,
                context.getString(R.string.widget_time_left, prefsRepo.timeLeft.toTimer())
            )
            // The stop button shows only while a countdown runs. When the timer is off the button
            // is GONE and takes no space.
            views.setViewVisibility(R.id.widget_stop_btn, View.VISIBLE)
        } else {
            views.setTextViewText(R.id.widget_timer_text, context.getString(R.string.widget_timer_off))
            views.setViewVisibility(R.id.widget_stop_btn, View.GONE)
        }
        // Set in both branches, so the button carries its intent whatever state this update draws.
        views.setOnClickPendingIntent(R.id.widget_stop_btn, stopTimerIntent(context))
        // One views object serves every placed instance, so all copies of the widget show the same
        // state.
        appWidgetIds.forEach { appWidgetManager.updateAppWidget(it, views) }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super runs first so AppWidgetProvider can still turn update broadcasts into onUpdate.
        // The custom action falls through to the check below.
        super.onReceive(context, intent)
        if (intent.action == Const.STOP_TIMER_ACTION_WIDGET) {
            val prefsRepo = get<SharedPrefsRepoInterface>()
            // Saved before the timerOn check, so the tap time is recorded even when no countdown
            // is running.
            prefsRepo.lastStopTimerWidgetTap = Calendar.getInstance().timeInMillis
            // A tap that arrives after the countdown has ended stops nothing.
            if (prefsRepo.timerOn) {
                get<StopTimerUseCase>().execute()
            }
        }
    }

    /**
     * A broadcast to this widget itself with STOP_TIMER_ACTION_WIDGET.
     */
    private fun stopTimerIntent(context: Context): PendingIntent {
        val intent = Intent(context, AlreNixWidget::class.java).apply {
            action = Const.STOP_TIMER_ACTION_WIDGET
        }
        // FLAG_IMMUTABLE exists from API 23 (M) on, so older versions get only
        // FLAG_UPDATE_CURRENT.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else PendingIntent.FLAG_UPDATE_CURRENT
        // Request code 0 and the same action give the same PendingIntent each time, and
        // FLAG_UPDATE_CURRENT refreshes it instead of making another.
        return PendingIntent.getBroadcast(context, 0, intent, flags)
    }
}
