/*
 * Reads Weakness records through the database's weaknesses DAO, either all of them, by a given day
 * key, or as a time value for today. Today's key is built from the current Calendar at call time
 * and then stays fixed for the returned Flowable.
 */
package com.alrenix.metodshamana.repositories.weaknesses.local

import android.util.Log

import com.alrenix.metodshamana.common.BaseLocalRepository
import com.alrenix.metodshamana.database.AppDatabase
import com.alrenix.metodshamana.database.WeaknessesDao
import com.alrenix.metodshamana.database.entity.Weakness
import com.alrenix.metodshamana.utils.extentions.toKey

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.Calendar

class WeaknessesLocalRepImpl(private val appDb: AppDatabase) :
        BaseLocalRepository<Weakness, WeaknessesDao>(), WeaknessesLocalRepInterface {

    override fun getDao(): WeaknessesDao = appDb.weaknessesDao()

    override fun getTodayWeaknessTime(): Flowable<Long> {
        val calendar = Calendar.getInstance()
        val todayKey = calendar.toKey()
        return getDao().getTodayWeaknessTime(todayKey)
    }

    override fun getWeaknessesByDay(yearMonthDayKey: String): Single<List<Weakness>> {
        // Writes a debug entry under the tag checkDelete on every call, before the query is built.
        Log.d("checkDelete", "getWeaknessesByDay")
        return getDao().getWeaknessesByDay(yearMonthDayKey)
    }

    override fun getWeaknesses(): Single<List<Weakness>> {
        return getDao().getWeaknesses()
    }

}
