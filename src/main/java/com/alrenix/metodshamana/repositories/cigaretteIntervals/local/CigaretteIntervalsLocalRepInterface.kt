/*
 * Contract for the local interval store: besides the base repository operations it adds a
 * single-value lookup by a string key and a count of saved intervals.
 */
package com.alrenix.metodshamana.repositories.cigaretteIntervals.local

import com.alrenix.metodshamana.common.BaseLocalRepositoryInterface
import com.alrenix.metodshamana.database.entity.CigaretteInterval
import io.reactivex.Single

interface CigaretteIntervalsLocalRepInterface : BaseLocalRepositoryInterface<CigaretteInterval> {
    fun getInterval(yearMonthDayKey: String): Single<Long>

    fun getSavedIntervalsCount(): Single<Long>
}
