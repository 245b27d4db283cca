/*
 * Maps one Boolean property onto a single SharedPreferences key through Kotlin's by-delegation
 * operators.
 */
package com.alrenix.metodshamana.repositories.sharedPrefs.delegates

import android.content.SharedPreferences

import com.alrenix.metodshamana.common.BasePrefDelegate

import kotlin.reflect.KProperty

internal class BoolPrefsDelegate(
    prefs: SharedPreferences,
    private val prefKey: String,
    private val defaultValue: Boolean = false
) : BasePrefDelegate<Boolean>(prefs) {
    /**
     * An absent key yields defaultValue, and a key holding a non-Boolean value makes getBoolean
     * throw ClassCastException.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>) =
        prefs.getBoolean(prefKey, defaultValue)

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        prefs.edit().putBoolean(prefKey, value).apply()
    }
}
