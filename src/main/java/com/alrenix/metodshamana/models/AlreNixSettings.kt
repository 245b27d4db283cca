/*
 * Mutable data holder for settings values; every field defaults to zero except savingsPeriod,
 * which defaults to 12.
 */
package com.alrenix.metodshamana.models

data class AlreNixSettings(var startTime: Long = 0,
                             var cigarettesStart: Int = 0,
                             var cigarettesEnd: Int = 0,
                             var period: Int = 0,
                             var packPrice: Float = 0f,
                             var savingsPeriod: Int = 12)
