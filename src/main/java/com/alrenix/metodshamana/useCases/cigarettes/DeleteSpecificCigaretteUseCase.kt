/*
 * Deletes one logged cigarette, and one entry from weaknessesLocalRep, for the moment described by
 * InfoToDelete. Each lookup loads everything stored under that day's key and narrows it in memory
 * by comparing timestamps truncated to whole seconds. It then deletes only the first match and
 * does nothing when none matches. The cigarette step runs first; if it errors, the error is
 * logged, passed on, and the second step never runs.
 */
package com.alrenix.metodshamana.useCases.cigarettes

import android.util.Log

import com.alrenix.metodshamana.common.BaseUseCaseCompletable
import com.alrenix.metodshamana.database.entity.Cigarette
import com.alrenix.metodshamana.database.entity.Weakness
import com.alrenix.metodshamana.repositories.cigarettes.local.CigarettesLocalRepInterface
import com.alrenix.metodshamana.repositories.weaknesses.local.WeaknessesLocalRepInterface
import com.alrenix.metodshamana.utils.extentions.toKey

import io.reactivex.Completable

import java.util.Calendar

class DeleteSpecificCigaretteUseCase(
    private val cigarettesLocalRep: CigarettesLocalRepInterface,
    private val weaknessesLocalRep: WeaknessesLocalRepInterface,
) : BaseUseCaseCompletable<InfoToDelete>() {

    override fun execute(params: InfoToDelete?): Completable {
        // A null params returns an already-completed Completable, so nothing is read or deleted.
        if (params != null) {
            // Read once because the getter builds a fresh Calendar on each access; this single
            // instance supplies both the day key and the comparison target.
            val cigaretteInfoCalendar = params.cigaretteInfoCalendar
            val dateKey = cigaretteInfoCalendar.toKey()
            // Scratch calendar shared by both filters; each predicate overwrites its time before
            // reading it, so its initial value does not matter.
            val cigaretteCalendar = Calendar.getInstance()

            val deleteCigarette =
                cigarettesLocalRep.getCigarettesByDay(dateKey)
                    .map { filterCigarettesOnDay(cigaretteCalendar, cigaretteInfoCalendar, it) }
                    .flatMapCompletable { list -> deleteFirstCigarette(list) }
                    .doOnError { throwable -> logCigaretteDeleteError(throwable) }

            val deleteWeakness =
                weaknessesLocalRep.getWeaknessesByDay(dateKey)
                    .map { filterWeaknessesInRange(params, cigaretteCalendar, cigaretteInfoCalendar, it) }
                    .flatMapCompletable { list -> deleteFirstWeakness(list) }
                    .doOnError { throwable -> logWeaknessDeleteError(throwable) }

            return Completable.concatArray(deleteCigarette, deleteWeakness)
        }

        return Completable.complete()
    }

    private fun deleteFirstCigarette(list: List<Cigarette>): Completable {
        return if (list.isEmpty()) {
            Completable.complete()
        } else {
            // Only the first element in the repository's order is removed, so other records at the
            // same second remain.
            cigarettesLocalRep.delete(list.first())
        }
    }

    private fun deleteFirstWeakness(list: List<Weakness>): Completable {
        return if (list.isEmpty()) {
            Completable.complete()
        } else {
            weaknessesLocalRep.delete(list.first())
        }
    }

    private fun filterCigarettesOnDay(
        cigaretteCalendar: Calendar,
        infoCalendar: Calendar,
        list: List<Cigarette>
    ): List<Cigarette> {
        Log.d("checkDelete", "start filtering cigarettes, list size = ${list.size}")
        // A cigarette matches when its millis, with the millisecond field zeroed, equal the target
        // exactly: 10:30:15.700 matches a target of 10:30:15, but 10:30:16.000 does not.
        return list.filter { cigarette ->
            cigaretteCalendar.timeInMillis = cigarette.dateMillis
            cigaretteCalendar.set(Calendar.MILLISECOND, 0)
            (cigaretteCalendar.timeInMillis == infoCalendar.timeInMillis)
        }
    }

    private fun filterWeaknessesInRange(
        params: InfoToDelete,
        weaknessCalendar: Calendar,
        infoCalendar: Calendar,
        list: List<Weakness>
    ): List<Weakness> {
        Log.d("checkDelete", "start filtering weaknesses, list size = ${list.size}")

        val previousCigaretteInfoCalendar = params.weaknessInfoCalendar

        // Keeps entries in the closed range from the previous-cigarette time to the cigarette
        // time, both ends included. For example, with bounds of 10:00:00 and 10:30:15, an entry at
        // 10:30:15.700 truncates to 10:30:15 and is kept, while one at 09:59:59 is dropped.
        return list.filter { weakness ->

            weaknessCalendar.timeInMillis = weakness.dateMillis
            weaknessCalendar.set(Calendar.MILLISECOND, 0)
            val weaknessMillis = weaknessCalendar.timeInMillis
            val previousMillis = previousCigaretteInfoCalendar.timeInMillis
            val cigaretteMillis = infoCalendar.timeInMillis

            (weaknessMillis <= cigaretteMillis && previousMillis <= weaknessMillis)
        }
    }

    private fun logCigaretteDeleteError(throwable: Throwable) {
        Log.e("checkDelete", "error $throwable")
    }

    private fun logWeaknessDeleteError(throwable: Throwable) {
        Log.e("checkDelete", "error $throwable")
    }
}
