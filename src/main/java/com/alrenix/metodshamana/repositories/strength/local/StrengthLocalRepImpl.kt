/*
 * Reads Strength records through the database's strength DAO by a given day key, with no
 * arguments, or for today's key. The today methods build the key from the current Calendar when
 * they are called, not each time the returned Flowable emits.
 */
package com.alrenix.metodshamana.repositories.strength.local

import com.alrenix.metodshamana.common.BaseLocalRepository
import com.alrenix.metodshamana.database.AppDatabase
import com.alrenix.metodshamana.database.StrengthDao
import com.alrenix.metodshamana.database.entity.Strength
import com.alrenix.metodshamana.utils.extentions.toKey

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.Calendar

class StrengthLocalRepImpl(private val appDb: AppDatabase) :
        BaseLocalRepository<Strength, StrengthDao>(), StrengthLocalRepInterface {

    override fun getDao(): StrengthDao = appDb.strengthDao()

    override fun getStrengthByDate(): Single<Strength> {
        return getDao().getStrengthByDate()
    }

    override fun getStrengthByDay(yearMonthDayKey: String): Single<List<Strength>> {
       return getDao().getStrengthByDay(yearMonthDayKey)
    }

    override fun getTodayStrengthTime(): Flowable<Long> {
        // The key is fixed for the life of the returned Flowable, so a subscription kept open past
        // the day change still queries the earlier day's key.
        val calendar = Calendar.getInstance()
        val todayKey = calendar.toKey()
        return getDao().getTodayStrengthTime(todayKey)
    }

    override fun maxTodayStrengthTime(): Flowable<Long> {
        val calendar = Calendar.getInstance()
        val todayKey = calendar.toKey()
        return getDao().getMaxTodayStrengthTime(todayKey)
    }
}
