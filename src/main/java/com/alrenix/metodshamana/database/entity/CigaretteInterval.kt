/*
 * Room entity with one cigarette_intervals row per day key, the primary key, holding a date and an
 * interval, both in milliseconds.
 */
package com.alrenix.metodshamana.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alrenix.metodshamana.utils.extentions.intervalToTime

@Entity(tableName = "cigarette_intervals")
data class CigaretteInterval(
    @PrimaryKey
    @ColumnInfo(name = "year_month_day_key")
    var yearMonthDayKey: String,
    @ColumnInfo(name = "date_millis")
    var dateMillis: Long,
    @ColumnInfo(name = "interval_millis")
    var intervalMills: Long
) {

    /**
     * Text comes from the intervalToTime extension.
     */
    fun getInterval() : String {
        return intervalMills.intervalToTime()
    }
}
