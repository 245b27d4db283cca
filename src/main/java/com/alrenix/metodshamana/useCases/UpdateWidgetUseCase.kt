/*
 * Forces a redraw of this app's home-screen widgets for any caller that holds a Context.
 */
package com.alrenix.metodshamana.useCases

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.alrenix.metodshamana.common.BaseUseCase
import com.alrenix.metodshamana.widget.AlreNixWidget

/**
 * Asks every placed AlreNixWidget to redraw by sending the standard update broadcast with all
 * its ids.
 */
class UpdateWidgetUseCase(private val context: Context) : BaseUseCase<Unit>() {

    override fun execute(params: Unit?) {
        val widgetManager = AppWidgetManager.getInstance(context.applicationContext)
        // The ids may be an empty array when no widget is placed, and the broadcast is still sent.
        val ids = widgetManager.getAppWidgetIds(ComponentName(context.applicationContext, AlreNixWidget::class.java))
        // The Intent names AlreNixWidget explicitly, so only that receiver gets the update action.
        Intent(context.applicationContext, AlreNixWidget::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.applicationContext.sendBroadcast(this)
        }
    }
}
