/*
 * Room relation result pairing a StartCost row with all Cigarette rows of the same
 * year_month_day_key; getSavings compares the planned cost with what was smoked.
 */
package com.alrenix.metodshamana.database.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.alrenix.metodshamana.utils.Const

data class CostsDaily(
    @Embedded var startCost: StartCost
) {
    @Relation(
        parentColumn = "year_month_day_key",
        entityColumn = "year_month_day_key"
    )
    var cigarettes: List<Cigarette> = emptyList()

    fun getSavings(): Double {
        if (cigarettes.isEmpty()) return startCost.cigarettesCostPerDayDouble()

        val costMustBe = startCost.cigarettesCostPerDayDouble()
        val costSmoked = (startCost.cigarettesPrice * cigarettes.size.toFloat()).toDouble() / Const.ONE_PACK_CIGARETTES_QUANTITY
        val result = costMustBe - costSmoked
        // Smoking beyond cigarettesPerDay gives a negative result, reported as 0.0.
        return if (result < 0) 0.0 else result
    }
}
