/*
 * Declares the Strength repository contract: the base operations plus reads by day key, a
 * no-argument read, and today's total and maximum time as streams.
 */
package com.alrenix.metodshamana.repositories.strength.local

import com.alrenix.metodshamana.common.BaseLocalRepositoryInterface
import com.alrenix.metodshamana.database.entity.Strength

import io.reactivex.Flowable
import io.reactivex.Single

interface StrengthLocalRepInterface : BaseLocalRepositoryInterface<Strength> {

    fun getStrengthByDay(yearMonthDayKey: String): Single<List<Strength>>

    fun getStrengthByDate(): Single<Strength>

    fun getTodayStrengthTime(): Flowable<Long>

    fun maxTodayStrengthTime(): Flowable<Long>

}
