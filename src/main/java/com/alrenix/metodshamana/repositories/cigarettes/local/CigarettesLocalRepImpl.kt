/*
 * Local repository for Cigarette records that wraps DAO queries as RxJava Flowables: records for a
 * given day key, a paged stream of CigaretteDaily rows, and a value for the current day. Each
 * method reaches the DAO through getDao(), which asks appDb for it on every call.
 */
package com.alrenix.metodshamana.repositories.cigarettes.local

import android.util.Log
import androidx.paging.PagedList
import androidx.paging.toFlowable
import com.alrenix.metodshamana.common.BaseLocalRepository
import com.alrenix.metodshamana.database.AppDatabase
import com.alrenix.metodshamana.database.CigarettesDao
import com.alrenix.metodshamana.database.entity.Cigarette
import com.alrenix.metodshamana.database.entity.CigaretteDaily
import com.alrenix.metodshamana.utils.Const
import com.alrenix.metodshamana.utils.extentions.toKey
import io.reactivex.Flowable
import java.util.Calendar

class CigarettesLocalRepImpl(private val appDb: AppDatabase) : BaseLocalRepository<Cigarette, CigarettesDao>(), CigarettesLocalRepInterface {
    override fun getCigarettesByDay(yearMonthDayKey: String): Flowable<List<Cigarette>> {
        Log.d("checkDelete", "getCigarettesByDay")
        return getDao().getCigarettesByDay(yearMonthDayKey)
    }

    override fun getCigarettesPaged(): Flowable<PagedList<CigaretteDaily>> {
        // Only the page size is set, so every other paging option keeps the library default.
        val config = PagedList.Config.Builder()
                .setPageSize(Const.PER_PAGE_LOCAL)
                .build()
        // toFlowable builds a stream of PagedList snapshots from the DAO's source using the config
        // above.
        return getDao().getDailyCigarettesPaged()
                .toFlowable(config)
    }

    override fun getDao(): CigarettesDao = appDb.cigarettesDao()

    /**
     * The key is computed once, when this method is called, so the returned stream keeps querying
     * that same day even after midnight passes.
     */
    override fun getTodayCigarettes(): Flowable<Int> = getDao().getTodayCigarettes(Calendar.getInstance().toKey())
}
