/*
 * Declares app-wide Koin singletons: a Room database with its migration chain, and an analytics
 * logger.
 */
package com.alrenix.metodshamana.di

import androidx.room.Room

import com.alrenix.metodshamana.database.AppDatabase
import com.alrenix.metodshamana.database.Migrations
import com.alrenix.metodshamana.utils.AnalyticsLogger

import org.koin.dsl.module

val appModule = module {
    single<AppDatabase> {
        // Room runs these migrations in sequence when it opens an older database file; a missing
        // step makes opening fail.
        Room.databaseBuilder(
            get(),
            AppDatabase::class.java,
            "shaman_way_database.db"
        )
            .addMigrations(
                Migrations.MIGRATION_1_2,
                Migrations.MIGRATION_2_3,
                Migrations.MIGRATION_3_4,
                Migrations.MIGRATION_4_5
            )
            .build()
    }
    
    single<AnalyticsLogger> {
        AnalyticsLogger(get())
    }
}
