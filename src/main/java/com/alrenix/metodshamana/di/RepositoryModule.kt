/*
 * Binds each local repository interface to its implementation as a Koin singleton, so every
 * consumer shares one instance. The database-backed repositories all receive the AppDatabase
 * singleton, which another module must declare for these lookups to resolve. The preferences
 * repository instead wraps a private SharedPreferences file opened from the Koin-provided Context.
 * Koin creates each instance on first request.
 */
package com.alrenix.metodshamana.di

import android.content.Context

import com.alrenix.metodshamana.database.AppDatabase
import com.alrenix.metodshamana.repositories.cigaretteIntervals.local.CigaretteIntervalsLocalRepImpl
import com.alrenix.metodshamana.repositories.cigaretteIntervals.local.CigaretteIntervalsLocalRepInterface
import com.alrenix.metodshamana.repositories.cigarettes.local.CigarettesLocalRepImpl
import com.alrenix.metodshamana.repositories.cigarettes.local.CigarettesLocalRepInterface
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepo
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.repositories.startCost.local.StartCostLocalRepImpl
import com.alrenix.metodshamana.repositories.startCost.local.StartCostLocalRepInterface
import com.alrenix.metodshamana.repositories.strength.local.StrengthLocalRepImpl
import com.alrenix.metodshamana.repositories.strength.local.StrengthLocalRepInterface
import com.alrenix.metodshamana.repositories.weaknesses.local.WeaknessesLocalRepImpl
import com.alrenix.metodshamana.repositories.weaknesses.local.WeaknessesLocalRepInterface

import org.koin.dsl.module

val repositoryModule = module {
    single<WeaknessesLocalRepInterface> {
        // Every database-backed repository below gets this same database instance.
        WeaknessesLocalRepImpl(get<AppDatabase>())
    }
    
    single<CigarettesLocalRepInterface> {
        CigarettesLocalRepImpl(get<AppDatabase>())
    }
    
    single<SharedPrefsRepoInterface> {
        // The file name is fixed; renaming it would open an empty preferences store and leave
        // saved values behind.
        val sharedPrefs = get<Context>().getSharedPreferences("stop_smoke_prefs", Context.MODE_PRIVATE)
        SharedPrefsRepo(sharedPrefs)
    }
    
    single<StrengthLocalRepInterface> {
        StrengthLocalRepImpl(get<AppDatabase>())
    }
    
    single<StartCostLocalRepInterface> {
        StartCostLocalRepImpl(get<AppDatabase>())
    }
    
    single<CigaretteIntervalsLocalRepInterface> {
        CigaretteIntervalsLocalRepImpl(get<AppDatabase>())
    }
}
