/*
 * Maps one Float property onto a single SharedPreferences key through Kotlin's by-delegation
 * operators, defaulting to 0F.
 */
package com.alrenix.metodshamana.repositories.sharedPrefs.delegates

import android.content.SharedPreferences

import com.alrenix.metodshamana.common.BasePrefDelegate

import kotlin.reflect.KProperty

internal class FloatPrefsDelegate(
    prefs: SharedPreferences,
    private val prefKey: String,
    private val defaultValue: Float = 0F
) : BasePrefDelegate<Float>(prefs) {
    override operator fun getValue(thisRef: Any?, property: KProperty<*>) =
        prefs.getFloat(prefKey, defaultValue)

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        // apply() makes the value visible to the next read at once, while the disk write runs in
        // the background.
        prefs.edit().putFloat(prefKey, value).apply()
    }
}
