/*
 * Room entity holding, per year_month_day_key, the smoking baseline: cigarettes per day, pack
 * price and a stored daily cost; CostsDaily embeds it to compute savings.
 */
package com.alrenix.metodshamana.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alrenix.metodshamana.utils.Const

@Entity(tableName = "start_cots")
data class StartCost(
    @PrimaryKey
    @ColumnInfo(name = "year_month_day_key")
    var yearMonthDayKey: String,
    @ColumnInfo(name = "date_millis")
    var dateMillis: Long,
    @ColumnInfo(name = "cigarettes_per_day")
    var cigarettesPerDay: Int,
    @ColumnInfo(name = "cigarette_price")
    var cigarettesPrice: Float,
    @ColumnInfo(name = "cigarettes_cost_per_day")
    var cigarettesCostPerDay: Float
) {

    /**
     * Recomputed from per-day count and pack price instead of reading cigarettesCostPerDay.
     */
    fun cigarettesCostPerDayDouble() : Double = cigarettesPerDay.toDouble() * cigarettesPrice / Const.ONE_PACK_CIGARETTES_QUANTITY
}
