/*
 * Registers the app's use cases with Koin so callers can get them by type. Each constructor
 * argument is looked up with get() only when that use case is requested, not when the module
 * loads. Every use case except DeleteSpecificCigaretteUseCase is a factory, so each request builds
 * a fresh instance with fresh dependencies. Because lookup is lazy, the order of the declarations
 * below does not matter, but every requested type must be resolvable in the loaded Koin graph or
 * the get() call fails at runtime.
 */
package com.alrenix.metodshamana.di

import android.content.Context
import com.alrenix.metodshamana.repositories.cigaretteIntervals.local.CigaretteIntervalsLocalRepInterface
import com.alrenix.metodshamana.repositories.cigarettes.local.CigarettesLocalRepInterface
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.repositories.startCost.local.StartCostLocalRepInterface
import com.alrenix.metodshamana.repositories.strength.local.StrengthLocalRepInterface
import com.alrenix.metodshamana.repositories.weaknesses.local.WeaknessesLocalRepInterface
import com.alrenix.metodshamana.useCases.CalculateCigaretteIntervalUseCase
import com.alrenix.metodshamana.useCases.CheckIntervalsUseCase
import com.alrenix.metodshamana.useCases.CheckMemoryUsageUseCase
import com.alrenix.metodshamana.useCases.StartTimerUseCase
import com.alrenix.metodshamana.useCases.StopTimerUseCase
import com.alrenix.metodshamana.useCases.UpdateWidgetUseCase
import com.alrenix.metodshamana.useCases.cigarettes.AddCigaretteUseCase
import com.alrenix.metodshamana.useCases.cigarettes.DeleteSpecificCigaretteUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module body only calls declareUseCases, which keeps the declarations in an extension on
 * Module.
 */
val useCaseModule: Module  = module {
    declareUseCases()
}

private fun Module.declareUseCases() {

    // UpdateWidgetUseCase and CalculateCigaretteIntervalUseCase are both factories, so each
    // StartTimerUseCase gets its own new instances of them.
    factory {
        StartTimerUseCase(
            context = get<Context>(),
            prefsRepo = get<SharedPrefsRepoInterface>(),
            updateWidgetUseCase = get<UpdateWidgetUseCase>(),
            calculateCigaretteIntervalUseCase = get<CalculateCigaretteIntervalUseCase>(),
        )
    }

    factory {
        StopTimerUseCase(
            context = get<Context>(),
            prefsRepo = get<SharedPrefsRepoInterface>(),
            updateWidgetUseCase = get<UpdateWidgetUseCase>(),
            weaknessesLocalRep = get<WeaknessesLocalRepInterface>()
        )
    }

    factory {
        UpdateWidgetUseCase(
            context = get<Context>()
        )
    }

    factory {
        CheckMemoryUsageUseCase(
            context = get<Context>()
        )
    }

    factory {
        AddCigaretteUseCase(
            cigarettesLocalRep = get<CigarettesLocalRepInterface>(),
            strengthLocalRep = get<StrengthLocalRepInterface>(),
            sharedPrefs = get<SharedPrefsRepoInterface>(),
            startCostLocalRep = get<StartCostLocalRepInterface>(),
            cigaretteIntervalsLocalRep = get<CigaretteIntervalsLocalRepInterface>(),
            calculateCigaretteIntervalUseCase = get<CalculateCigaretteIntervalUseCase>()
        )
    }

    factory {
        CheckIntervalsUseCase(
            prefsRepo = get<SharedPrefsRepoInterface>(),
            cigaretteIntervalsLocalRep = get<CigaretteIntervalsLocalRepInterface>(),
            calculateCigaretteIntervalUseCase = get<CalculateCigaretteIntervalUseCase>()
        )
    }

    // Three other factories here depend on this one, and each of them receives a separate
    // instance.
    factory {
        CalculateCigaretteIntervalUseCase(
            prefsRepo = get<SharedPrefsRepoInterface>()
        )
    }

    // This is created once, on first request, and then shared. Its two repositories are resolved
    // only at that first creation and kept from then on.
    single {
        DeleteSpecificCigaretteUseCase(
            cigarettesLocalRep = get<CigarettesLocalRepInterface>(),
            weaknessesLocalRep = get<WeaknessesLocalRepInterface>()
        )
    }
}
