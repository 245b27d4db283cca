/*
 * Maps one Int property onto a single SharedPreferences key through Kotlin's by-delegation
 * operators, defaulting to 0.
 */
package com.alrenix.metodshamana.repositories.sharedPrefs.delegates

import android.content.SharedPreferences

import com.alrenix.metodshamana.common.BasePrefDelegate

import kotlin.reflect.KProperty

internal class IntPrefsDelegate(
    prefs: SharedPreferences,
    private val prefKey: String,
    private val defaultValue: Int = 0
) : BasePrefDelegate<Int>(prefs) {
    /**
     * A key stored as another type, for example a Long, makes getInt throw ClassCastException
     * rather than convert the value.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>) =
        prefs.getInt(prefKey, defaultValue)

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        prefs.edit().putInt(prefKey, value).apply()
    }
}
