/*
 * Holds a date plus two times of day and turns them into Calendars with milliseconds zeroed: one
 * for the cigarette, and one for the previous cigarette, which serves as the lower bound in
 * DeleteSpecificCigaretteUseCase.
 */
package com.alrenix.metodshamana.useCases.cigarettes

import java.util.Calendar

data class InfoToDelete(
    val year: Int,
    val month: Int,
    val day: Int,
    val cigaretteHour: Int,
    val cigaretteMin: Int,
    val cigaretteSec: Int,
    val cigaretteHourPrevious: Int,
    val cigaretteMinPrevious: Int,
    val cigaretteSecPrevious: Int
) {

    /**
     * Built anew from the current time on each access, so the two getters below never share or
     * mutate one instance; month follows Calendar's zero-based MONTH field.
     */
    private val baseInfoCalendar get() = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month)
        set(Calendar.DAY_OF_MONTH, day)
        set(Calendar.MILLISECOND, 0)
    }

    val cigaretteInfoCalendar get() =
        baseInfoCalendar.apply {
            set(Calendar.HOUR_OF_DAY, cigaretteHour)
            set(Calendar.MINUTE, cigaretteMin)
            set(Calendar.SECOND, cigaretteSec)
        }

    val weaknessInfoCalendar get() =
        baseInfoCalendar.apply {
            set(Calendar.HOUR_OF_DAY, cigaretteHourPrevious)
            set(Calendar.MINUTE, cigaretteMinPrevious)
            set(Calendar.SECOND, cigaretteSecPrevious)
        }
}
