/*
 * Base for property delegates stored in SharedPreferences; subclasses read and write a non-null T
 * through prefs.
 */
package com.alrenix.metodshamana.common

import android.content.SharedPreferences
import kotlin.reflect.KProperty

abstract class BasePrefDelegate<T : Any>(val prefs: SharedPreferences) {

    abstract operator fun getValue(thisRef: Any?, property: KProperty<*>): T

    abstract operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T)
}
