/*
 * Reads the strength table: the newest row, one day's rows, and that day's total and longest
 * strength_time_sec.
 */
package com.alrenix.metodshamana.database

import androidx.room.Dao
import androidx.room.Query

import com.alrenix.metodshamana.common.BaseDao
import com.alrenix.metodshamana.database.entity.Strength

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class StrengthDao : BaseDao<Strength> {

    /**
     * Picks the row with the greatest date_millis; as a Single, an empty table ends in an error
     * rather than a value.
     */
    @Query("SELECT * FROM strength WHERE date_millis=(SELECT MAX(date_millis) FROM strength)")
    abstract fun getStrengthByDate(): Single<Strength>

    @Query("SELECT * FROM strength WHERE year_month_day_key=:yearMonthDayKey")
    abstract fun getStrengthByDay(yearMonthDayKey: String): Single<List<Strength>>

    /**
     * SUM and MAX give SQL NULL for a day with no rows.
     */
    @Query("SELECT SUM(strength_time_sec) FROM strength WHERE year_month_day_key=:todayYearMonthDayKey")
    abstract fun getTodayStrengthTime(todayYearMonthDayKey: String): Flowable<Long>

    @Query("SELECT MAX(strength_time_sec) FROM strength WHERE year_month_day_key=:todayYearMonthDayKey")
    abstract fun getMaxTodayStrengthTime(todayYearMonthDayKey: String): Flowable<Long>
}
