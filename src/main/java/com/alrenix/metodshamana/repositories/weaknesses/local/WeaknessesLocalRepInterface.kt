/*
 * Declares the Weakness repository contract: the base operations plus reads of all records, of one
 * day's records, and of today's time as a stream.
 */
package com.alrenix.metodshamana.repositories.weaknesses.local

import com.alrenix.metodshamana.common.BaseLocalRepositoryInterface
import com.alrenix.metodshamana.database.entity.Weakness

import io.reactivex.Flowable
import io.reactivex.Single

interface WeaknessesLocalRepInterface : BaseLocalRepositoryInterface<Weakness> {

    fun getWeaknessesByDay(yearMonthDayKey: String): Single<List<Weakness>>

    fun getWeaknesses(): Single<List<Weakness>>

    fun getTodayWeaknessTime(): Flowable<Long>

}
