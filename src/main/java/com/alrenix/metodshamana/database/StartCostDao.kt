/*
 * Reads start_cots rows whose date_millis lies strictly between two bounds, mapped into
 * CostsDaily, either as a stream or once.
 */
package com.alrenix.metodshamana.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.alrenix.metodshamana.common.BaseDao
import com.alrenix.metodshamana.database.entity.CostsDaily
import com.alrenix.metodshamana.database.entity.StartCost

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class StartCostDao : BaseDao<StartCost> {

    /**
     * The Flowable emits again whenever the table changes; getSavingList is the one-shot Single
     * form of the same query.
     */
    @Query("SELECT * FROM start_cots WHERE date_millis > :dateAfter AND date_millis < :dateBefore")
    @Transaction
    abstract fun getSaving(dateAfter: Long, dateBefore: Long): Flowable<List<CostsDaily>>

    @Query("SELECT * FROM start_cots WHERE date_millis > :dateAfter AND date_millis < :dateBefore")
    @Transaction
    abstract fun getSavingList(dateAfter: Long, dateBefore: Long): Single<List<CostsDaily>>
}
