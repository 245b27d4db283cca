/*
 * Room entity for one cigarette: its time in millis, plus the day key that groups it in the daily
 * queries.
 */
package com.alrenix.metodshamana.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cigarettes")
data class Cigarette(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,

    @ColumnInfo(name = "date_millis")
    var dateMillis: Long,

    @ColumnInfo(name = "year_month_day_key")
    var yearMonthDayKey: String
)
