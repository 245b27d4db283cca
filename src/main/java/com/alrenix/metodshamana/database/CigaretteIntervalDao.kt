/*
 * Counts cigarette_intervals rows for one day key or for the whole table, each as a one-shot
 * Single.
 */
package com.alrenix.metodshamana.database

import androidx.room.Dao
import androidx.room.Query

import com.alrenix.metodshamana.common.BaseDao
import com.alrenix.metodshamana.database.entity.CigaretteInterval

import io.reactivex.Single

@Dao
abstract class CigaretteIntervalDao : BaseDao<CigaretteInterval> {

    /**
     * The day key is the table's primary key, so this count is 0 or 1.
     */
    @Query("SELECT COUNT(year_month_day_key) FROM cigarette_intervals WHERE year_month_day_key=:yearMonthDayKey")
    abstract fun getInterval(yearMonthDayKey: String): Single<Long>

    @Query("SELECT COUNT(year_month_day_key) FROM cigarette_intervals")
    abstract fun getSavedIntervalsCount(): Single<Long>
}
