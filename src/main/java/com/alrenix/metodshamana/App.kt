package com.alrenix.metodshamana

import android.app.Application

import com.alrenix.metodshamana.di.appModule
import com.alrenix.metodshamana.di.repositoryModule
import com.alrenix.metodshamana.di.useCaseModule
import com.alrenix.metodshamana.di.viewModelModule
import com.google.firebase.FirebaseApp

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // No content provider starts Firebase under Robolectric, so the app does it itself; a
        // second call returns the app already made.
        FirebaseApp.initializeApp(this)
        // Koin is global to the process: a new Application (each Robolectric test makes one)
        // replaces the container of the previous one instead of failing on a second start.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(appModule, repositoryModule, useCaseModule, viewModelModule)
        }
    }
}
