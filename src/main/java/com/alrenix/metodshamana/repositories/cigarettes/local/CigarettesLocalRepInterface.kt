/*
 * Contract for the local cigarette store: it extends the base repository with three reactive
 * reads, namely records for a day key, a paged stream of CigaretteDaily rows, and the current
 * day's value.
 */
package com.alrenix.metodshamana.repositories.cigarettes.local

import androidx.paging.PagedList
import com.alrenix.metodshamana.common.BaseLocalRepositoryInterface
import com.alrenix.metodshamana.database.entity.Cigarette
import com.alrenix.metodshamana.database.entity.CigaretteDaily
import io.reactivex.Flowable

interface CigarettesLocalRepInterface : BaseLocalRepositoryInterface<Cigarette> {
    fun getCigarettesByDay(yearMonthDayKey: String): Flowable<List<Cigarette>>

    fun getCigarettesPaged(): Flowable<PagedList<CigaretteDaily>>

    fun getTodayCigarettes(): Flowable<Int>
}
