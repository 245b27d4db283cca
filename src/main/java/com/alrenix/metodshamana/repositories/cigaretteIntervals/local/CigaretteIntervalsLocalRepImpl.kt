/*
 * Local repository for CigaretteInterval records that forwards each query straight to the DAO and
 * returns one-shot RxJava Singles.
 */
package com.alrenix.metodshamana.repositories.cigaretteIntervals.local

import com.alrenix.metodshamana.common.BaseLocalRepository
import com.alrenix.metodshamana.database.AppDatabase
import com.alrenix.metodshamana.database.CigaretteIntervalDao
import com.alrenix.metodshamana.database.entity.CigaretteInterval
import io.reactivex.Single

class CigaretteIntervalsLocalRepImpl(private val appDb: AppDatabase) : BaseLocalRepository<CigaretteInterval, CigaretteIntervalDao>(), CigaretteIntervalsLocalRepInterface {
    /**
     * Every query method below calls this, so the DAO is requested from appDb on each call rather
     * than kept in a field.
     */
    override fun getDao(): CigaretteIntervalDao = appDb.cigeretteIntervalDao()

    override fun getInterval(yearMonthDayKey: String): Single<Long> = getDao().getInterval(yearMonthDayKey)

    override fun getSavedIntervalsCount(): Single<Long> = getDao().getSavedIntervalsCount()
}
