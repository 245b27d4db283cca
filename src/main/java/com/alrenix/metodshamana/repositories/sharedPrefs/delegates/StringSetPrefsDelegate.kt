/*
 * Maps one Set<String> property onto a single SharedPreferences key through Kotlin's by-delegation
 * operators.
 */
package com.alrenix.metodshamana.repositories.sharedPrefs.delegates

import android.content.SharedPreferences

import com.alrenix.metodshamana.common.BasePrefDelegate

import kotlin.reflect.KProperty

internal class StringSetPrefsDelegate(
    prefs: SharedPreferences,
    private val prefKey: String,
    private val defaultValue: Set<String> = setOf()
) : BasePrefDelegate<Set<String>>(prefs) {
    /**
     * The elvis keeps the result non-null, and an absent key returns defaultValue, which is an
     * empty set unless another default is passed.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Set<String> =
        prefs.getStringSet(prefKey, defaultValue) ?: defaultValue

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>) {
        prefs.edit().putStringSet(prefKey, value).apply()
    }
}
