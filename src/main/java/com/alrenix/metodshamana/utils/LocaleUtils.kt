/*
 * Applies the locale saved in shared preferences to a Context and returns the Context to read
 * resources through. Callers must use the return value: from API 25 the change exists only in a
 * new configuration context, while older versions update the given resources in place. An empty
 * saved value returns the input unchanged.
 */
package com.alrenix.metodshamana.utils

import android.content.Context
import android.os.Build
import android.os.LocaleList
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepo
import java.util.Locale

class LocaleUtils {
    companion object {
        fun updateLocale(c: Context): Context {
            val sharedPreferences = c.getSharedPreferences("stop_smoke_prefs", Context.MODE_PRIVATE)
            val currentLocale = SharedPrefsRepo(sharedPreferences).currentLocale
            if (currentLocale.isEmpty()) {
                return c
            }

            val locale = Locale(currentLocale)
            val resources = c.resources
            val configuration = resources.configuration
            var context = c

            // This also replaces the process-wide default locale, which changes default formatting
            // elsewhere, such as DecimalFormat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = LocaleList(locale)
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
            } else {
                Locale.setDefault(locale)
                configuration.locale = locale
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                context = context.createConfigurationContext(configuration)
            } else {
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }

            return context
        }
    }
}
