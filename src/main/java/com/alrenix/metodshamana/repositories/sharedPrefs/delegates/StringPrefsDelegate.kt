/*
 * Maps one String property onto a single SharedPreferences key through Kotlin's by-delegation
 * operators.
 */
package com.alrenix.metodshamana.repositories.sharedPrefs.delegates

import android.content.SharedPreferences

import com.alrenix.metodshamana.common.BasePrefDelegate

import kotlin.reflect.KProperty

internal class StringPrefsDelegate(
    prefs: SharedPreferences,
    private val prefKey: String,
    private val defaultValue: String = ""
) : BasePrefDelegate<String>(prefs) {
    /**
     * getString is declared nullable, so the elvis falls back to defaultValue and the property
     * type stays non-null String.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>) =
        prefs.getString(prefKey, defaultValue) ?: defaultValue

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        prefs.edit().putString(prefKey, value).apply()
    }
}
