package com.alrenix.metodshamana.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/*
Таблица записей силы
 */

@Entity(tableName = "strength")
data class Strength(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    @ColumnInfo(name = "date_millis")
    var dateMillis: Long,
    @ColumnInfo(name = "year_month_day_key")
    var yearMonthDayKey: String,
    @ColumnInfo(name = "strength_time_sec")
    var strengthTimeSec: Long
)
