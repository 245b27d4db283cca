/*
 * Queries the cigarettes table: live lists and counts for one day key, and a paged per-day summary
 * whose rows Room expands with related data.
 */
package com.alrenix.metodshamana.database

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.alrenix.metodshamana.common.BaseDao
import com.alrenix.metodshamana.database.entity.Cigarette
import com.alrenix.metodshamana.database.entity.CigaretteDaily

import io.reactivex.Flowable

@Dao
abstract class CigarettesDao : BaseDao<Cigarette> {

    @Query("SELECT * FROM cigarettes WHERE year_month_day_key=:yearMonthDayKey")
    abstract fun getCigarettesByDay(yearMonthDayKey: String): Flowable<List<Cigarette>>

    @Query("SELECT DISTINCT year_month_day_key AS yearMonthDayKey, COUNT(date_millis) AS cigarettesQuantity FROM cigarettes GROUP BY year_month_day_key ORDER BY year_month_day_key DESC")
    @Transaction
    abstract fun getDailyCigarettesPaged(): DataSource.Factory<Int, CigaretteDaily>

    @Query("SELECT COUNT(date_millis) FROM cigarettes WHERE year_month_day_key=:todayYearMonthDayKey")
    abstract fun getTodayCigarettes(todayYearMonthDayKey: String): Flowable<Int>
}
