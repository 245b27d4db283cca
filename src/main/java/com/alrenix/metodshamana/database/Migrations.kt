/*
 * Room schema migrations from version 1 up to 5, which Room runs in version order on an older
 * database. Steps 1→2, 3→4 and 4→5 only add tables with IF NOT EXISTS, while 2→3 rebuilds
 * start_cots to change its column types.
 */
package com.alrenix.metodshamana.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {

    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The INTEGER id primary key is SQLite's rowid alias, so a row inserted with a null id
            // gets one assigned.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `weaknesses` (`id` INTEGER, `date_millis` INTEGER NOT NULL, `year_month_day_key` TEXT NOT NULL, `weakness_time_sec` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `start_cots` (`year_month_day_key` TEXT NOT NULL, `date_millis` INTEGER NOT NULL, `cigarettes_per_day` INTEGER NOT NULL, `cigarette_price` INTEGER NOT NULL, `cigarettes_cost_per_day` INTEGER NOT NULL, PRIMARY KEY(`year_month_day_key`))"
            )
        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite cannot change a column's type in place, so the table is rebuilt under a
            // temporary name with price and cost per day moved from INTEGER to REAL.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS start_cots_new " +
                        "(year_month_day_key TEXT NOT NULL, " +
                        "date_millis INTEGER NOT NULL, " +
                        "cigarettes_per_day INTEGER NOT NULL, " +
                        "cigarette_price REAL NOT NULL, " +
                        "cigarettes_cost_per_day REAL NOT NULL, " +
                        "PRIMARY KEY(year_month_day_key))"
            )
            // Copies every row unchanged, and the new columns' REAL affinity stores the old
            // integers as real values.
            database.execSQL(
                "INSERT INTO start_cots_new " +
                        "(year_month_day_key, date_millis, cigarettes_per_day, cigarette_price, cigarettes_cost_per_day) " +
                        "SELECT year_month_day_key, date_millis, cigarettes_per_day, cigarette_price, cigarettes_cost_per_day " +
                        "FROM start_cots"
            )
            // The old table must be dropped before the rename, or the name start_cots would still
            // be taken.
            database.execSQL("DROP TABLE start_cots")
            database.execSQL("ALTER TABLE start_cots_new RENAME TO start_cots")
        }
    }

    /**
     * One interval row per day key, its primary key; inserting the same day again replaces the row.
     */
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS cigarette_intervals " +
                        "(year_month_day_key TEXT NOT NULL, " +
                        "date_millis INTEGER NOT NULL, " +
                        "interval_millis INTEGER NOT NULL, " +
                        "PRIMARY KEY(year_month_day_key))"
            )
        }
    }

    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Same layout as the first table created in 1→2, apart from the name of the seconds
            // column.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `strength` " +
                        "(`id` INTEGER, " +
                        "`date_millis` INTEGER NOT NULL, " +
                        "`year_month_day_key` TEXT NOT NULL, " +
                        "`strength_time_sec` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }
}
