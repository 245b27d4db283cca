package com.alrenix.metodshamana.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.alrenix.metodshamana.database.entity.Cigarette
import com.alrenix.metodshamana.database.entity.CigaretteInterval
import com.alrenix.metodshamana.database.entity.StartCost
import com.alrenix.metodshamana.database.entity.Strength
import com.alrenix.metodshamana.database.entity.Weakness

/**
 * Room finds the implementation, AppDatabase_Impl, by name. Raising the version needs a new step
 * in Migrations and the same schema in AppDatabase_Impl.
 */
@Database(
    version = 5,
    entities = [Cigarette::class, Weakness::class, StartCost::class, CigaretteInterval::class, Strength::class]
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun cigarettesDao(): CigarettesDao

    abstract fun cigeretteIntervalDao(): CigaretteIntervalDao

    abstract fun startCostDao(): StartCostDao

    abstract fun strengthDao(): StrengthDao

    abstract fun weaknessesDao(): WeaknessesDao
}
