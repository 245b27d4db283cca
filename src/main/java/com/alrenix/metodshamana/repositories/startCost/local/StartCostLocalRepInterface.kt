/*
 * Declares the start-cost repository contract: the base StartCost operations plus stream and
 * one-shot reads of CostsDaily records counted from a start date.
 */
package com.alrenix.metodshamana.repositories.startCost.local

import com.alrenix.metodshamana.common.BaseLocalRepositoryInterface
import com.alrenix.metodshamana.database.entity.CostsDaily
import com.alrenix.metodshamana.database.entity.StartCost

import io.reactivex.Flowable
import io.reactivex.Single

interface StartCostLocalRepInterface : BaseLocalRepositoryInterface<StartCost> {

    fun getSaving(startDate: Long): Flowable<List<CostsDaily>>

    fun getSavingList(startDate: Long): Single<List<CostsDaily>>

}
