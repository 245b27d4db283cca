/*
 * Starts reading the paged daily cigarette list as soon as the view model is built, and posts each
 * page list it receives to dailyCigarettesList.
 */
package com.alrenix.metodshamana.ui.statistics

import androidx.paging.PagedList

import com.alrenix.metodshamana.common.BaseViewModel
import com.alrenix.metodshamana.database.entity.CigaretteDaily
import com.alrenix.metodshamana.repositories.cigarettes.local.CigarettesLocalRepInterface
import com.alrenix.metodshamana.utils.SingleLiveEvent
import com.alrenix.metodshamana.utils.extentions.addToDisposable


class StatisticsViewModel(private val cigarettesLocalRep: CigarettesLocalRepInterface) : BaseViewModel() {

    val dailyCigarettesList = SingleLiveEvent<PagedList<CigaretteDaily>>()

    init {
        getStatistics()
    }

    private fun getStatistics() {
        // postValue lets the emission arrive on any thread, and the subscription is added to the
        // inherited disposable.
        cigarettesLocalRep.getCigarettesPaged()
            .subscribe { list ->
                dailyCigarettesList.postValue(list)
            }
            .addToDisposable(disposable)
    }
}
