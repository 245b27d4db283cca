/*
 * Saves strength sessions by inserting Strength rows through the repository on the io scheduler.
 * Both methods are fire-and-forget: errors are only logged and the returned Disposable is not
 * kept.
 */
package com.alrenix.metodshamana.strength

import android.util.Log

import com.alrenix.metodshamana.common.BaseViewModel
import com.alrenix.metodshamana.database.entity.Strength
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.repositories.strength.local.StrengthLocalRepInterface
import com.alrenix.metodshamana.utils.extentions.toKey

import io.reactivex.schedulers.Schedulers

import java.util.Calendar

class StrengthViewModel(private val strengthLocalRep: StrengthLocalRepInterface,
                        private val prefsRepo: SharedPrefsRepoInterface
) : BaseViewModel() {

    /**
     * Inserts a zero-length entry stamped with the current time and today's key.
     */
    fun addToStrengthTime() {
        val calendar = Calendar.getInstance()
        strengthLocalRep.insert(Strength(
                dateMillis = calendar.timeInMillis,
                yearMonthDayKey = calendar.toKey(),
                strengthTimeSec = 0L))
                .subscribeOn(Schedulers.io())
                .doOnError { e -> Log.d("strengthSaveTime", "error $e") }
                .subscribe()
    }

    /**
     * Stores betweenTime multiplied by 1000, so 5 is saved as 5000, and takes the day key from the
     * current time rather than from dateMillis.
     */
    fun insertToDb(betweenTime: Long, dateMillis: Long) {
        val calendar = Calendar.getInstance()
        strengthLocalRep.insert(Strength(
                dateMillis = dateMillis,
                yearMonthDayKey = calendar.toKey(),
                strengthTimeSec = betweenTime * 1000))
                .subscribeOn(Schedulers.io())
                .doOnError { e -> Log.d("strengthSaveTime", "error $e") }
                .subscribe()
    }

}
