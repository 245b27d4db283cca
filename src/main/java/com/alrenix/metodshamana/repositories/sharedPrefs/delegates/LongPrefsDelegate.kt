/*
 * Maps one Long property onto a single SharedPreferences key through Kotlin's by-delegation
 * operators, defaulting to 0L.
 */
package com.alrenix.metodshamana.repositories.sharedPrefs.delegates

import android.content.SharedPreferences

import com.alrenix.metodshamana.common.BasePrefDelegate

import kotlin.reflect.KProperty

internal class LongPrefsDelegate(
    prefs: SharedPreferences,
    private val prefKey: String,
    private val defaultValue: Long = 0L
) : BasePrefDelegate<Long>(prefs) {
    /**
     * Values written as Int under the same key are not widened, so getLong throws
     * ClassCastException on them.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>) =
        prefs.getLong(prefKey, defaultValue)

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        prefs.edit().putLong(prefKey, value).apply()
    }
}
