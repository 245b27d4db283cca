/*
 * Reads daily cost records that fall after a given start date and before a boundary just ahead of
 * the current day. The same records come as a Flowable stream from getSaving or as a one-shot
 * Single from getSavingList. Both methods run the same range check and return an empty list
 * without touching the DAO when the range is empty. The DAO is fetched from AppDatabase on every
 * call.
 */
package com.alrenix.metodshamana.repositories.startCost.local

import com.alrenix.metodshamana.common.BaseLocalRepository
import com.alrenix.metodshamana.database.AppDatabase
import com.alrenix.metodshamana.database.StartCostDao
import com.alrenix.metodshamana.database.entity.CostsDaily
import com.alrenix.metodshamana.database.entity.StartCost
import com.alrenix.metodshamana.utils.extentions.todaysStart

import io.reactivex.Flowable
import io.reactivex.Single

class StartCostLocalRepImpl(private val appDb: AppDatabase) :
        BaseLocalRepository<StartCost, StartCostDao>(), StartCostLocalRepInterface {

    // Recomputed on every access so the boundary follows the current day
    private val dateBeforeToday: Long
        get() = (todaysStart() - 1000)

    override fun getDao(): StartCostDao = appDb.startCostDao()

    override fun getSaving(startDate: Long): Flowable<List<CostsDaily>> {
        val countFrom = (startDate + 1000)
        // Example: if startDate equals the boundary, countFrom is the boundary plus 1000, which is
        // greater, so the empty list is returned.
        if (countFrom > dateBeforeToday) {
            return Flowable.just(emptyList())
        } else {
            return getDao().getSaving(startDate+ 1000, dateBeforeToday)
        }
    }

    override fun getSavingList(startDate: Long): Single<List<CostsDaily>> {
        val countFrom = (startDate + 1000)
        if (countFrom > dateBeforeToday) {
            return Single.just(emptyList())
        } else {
            return getDao().getSavingList(startDate + 1000, dateBeforeToday)
        }
    }
}
