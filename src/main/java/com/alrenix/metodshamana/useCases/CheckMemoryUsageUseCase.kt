/*
 * Samples the system's memory state through ActivityManager and stores its lowMemory flag in prefs
 * on every run.
 */
package com.alrenix.metodshamana.useCases

import android.app.ActivityManager
import android.content.Context

import com.alrenix.metodshamana.common.BaseUseCase
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Stores in isLowMemory whether the system reports that it is low on memory.
 */
class CheckMemoryUsageUseCase(private val context: Context) : BaseUseCase<Unit>(), KoinComponent {

    private val prefsRepo: SharedPrefsRepoInterface by inject()

    override fun execute(params: Unit?) {
        val activityManager =
            context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Written on each run, true or false, so the pref holds the latest sample and not a sticky
        // low flag.
        prefsRepo.isLowMemory = memoryInfo.lowMemory
    }
}
