/*
 * Reads the table of timed rows kept per day: one day's rows, all rows, and a live sum of one
 * day's seconds column.
 */
package com.alrenix.metodshamana.database

import androidx.room.Dao
import androidx.room.Query

import com.alrenix.metodshamana.common.BaseDao
import com.alrenix.metodshamana.database.entity.Weakness

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class WeaknessesDao : BaseDao<Weakness> {

    @Query("SELECT * FROM weaknesses WHERE year_month_day_key=:yearMonthDayKey")
    abstract fun getWeaknessesByDay(yearMonthDayKey: String): Single<List<Weakness>>

    @Query("SELECT * FROM weaknesses")
    abstract fun getWeaknesses(): Single<List<Weakness>>

    /**
     * The Flowable re-emits whenever the table changes, and when the day has no rows SQL SUM
     * yields NULL.
     */
    @Query("SELECT SUM(weakness_time_sec) FROM weaknesses WHERE year_month_day_key=:todayYearMonthDayKey")
    abstract fun getTodayWeaknessTime(todayYearMonthDayKey: String): Flowable<Long>
}
