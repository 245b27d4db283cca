/*
 * Registers a Koin factory for each of seven ViewModels, and each factory builds its ViewModel
 * from dependencies that Koin looks up by type in other loaded modules. Every get<T>() resolves
 * when the ViewModel is first requested, so a type with no loaded definition fails at that moment
 * rather than at startup.
 */
package com.alrenix.metodshamana.di

import com.alrenix.metodshamana.ActivityViewModel
import com.alrenix.metodshamana.repositories.cigarettes.local.CigarettesLocalRepInterface
import com.alrenix.metodshamana.repositories.sharedPrefs.SharedPrefsRepoInterface
import com.alrenix.metodshamana.repositories.startCost.local.StartCostLocalRepInterface
import com.alrenix.metodshamana.repositories.strength.local.StrengthLocalRepInterface
import com.alrenix.metodshamana.repositories.weaknesses.local.WeaknessesLocalRepInterface
import com.alrenix.metodshamana.strength.StrengthViewModel
import com.alrenix.metodshamana.ui.info.InfoViewModel
import com.alrenix.metodshamana.ui.main.MainViewModel
import com.alrenix.metodshamana.ui.premium.PremiumViewModel
import com.alrenix.metodshamana.ui.settings.SettingsViewModel
import com.alrenix.metodshamana.ui.statistics.StatisticsViewModel
import com.alrenix.metodshamana.useCases.CalculateCigaretteIntervalUseCase
import com.alrenix.metodshamana.useCases.CheckIntervalsUseCase
import com.alrenix.metodshamana.useCases.UpdateWidgetUseCase
import com.alrenix.metodshamana.useCases.cigarettes.DeleteSpecificCigaretteUseCase
import com.alrenix.metodshamana.utils.AnalyticsLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Модуль зависимостей для ViewModel Koin DI контейнера
 */
val viewModelModule = module {
    viewModel {
        // The arguments are positional and follow the constructor's parameter order; because each
        // get carries an explicit type, a misordered argument fails to compile.
        ActivityViewModel(
            get<SharedPrefsRepoInterface>(),
            get<UpdateWidgetUseCase>(),
            get<StartCostLocalRepInterface>(),
            get<DeleteSpecificCigaretteUseCase>()
        )
    }

    viewModel {
        // Takes no dependencies, so Koin only calls the no-argument constructor.
        InfoViewModel()
    }

    viewModel {
        // This is the widest set of inputs here, with eight dependencies mixing repositories and
        // use cases.
        MainViewModel(
            get<SharedPrefsRepoInterface>(),
            get<UpdateWidgetUseCase>(),
            get<CigarettesLocalRepInterface>(),
            get<CalculateCigaretteIntervalUseCase>(),
            get<WeaknessesLocalRepInterface>(),
            get<StrengthLocalRepInterface>(),
            get<StartCostLocalRepInterface>(),
            get<CheckIntervalsUseCase>()
        )
    }

    viewModel {
        // Needs only the cigarettes repository.
        StatisticsViewModel(
            get<CigarettesLocalRepInterface>()
        )
    }

    viewModel {
        // Of all seven ViewModels here, only this one receives AnalyticsLogger.
        SettingsViewModel(
            get<SharedPrefsRepoInterface>(),
            get<StartCostLocalRepInterface>(),
            get<AnalyticsLogger>()
        )
    }

    viewModel {
        // Shares the same two dependencies, prefs and start cost, that SettingsViewModel also
        // takes.
        PremiumViewModel(
            get<SharedPrefsRepoInterface>(),
            get<StartCostLocalRepInterface>()
        )
    }

    viewModel {
        StrengthViewModel(
            get<StrengthLocalRepInterface>(),
            get<SharedPrefsRepoInterface>()
        )
    }
}
