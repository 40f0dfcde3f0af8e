package com.ixretra.oneapp.android

import android.app.Application
import android.content.Context
import app.di.modules.StartModules
import app.ui10.AppContextHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import org.koin.core.context.startKoin

/**
 * The Application class: keeps the running instance for the code that reaches the app statically,
 * and starts Koin with the program's modules, as branch 13 of app.di.lambdas.SemanticsBlock
 * declares them ([StartModules]; the other branches of that merged lambda need classes this
 * tree does not hold).
 */
class OneApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContextHolder.oneApp = this
        AppContextHolder.context = this
        // The default Firebase app, from the config values in the resources (what the library's
        // FirebaseInitProvider does on a device; its manifest is not merged here).
        FirebaseApp.initializeApp(this)
        startKoin(StartModules.declaration(this))
    }

    /** The user's font scale, by which sizes that follow the system text grow. */
    fun fontScale(): Float = resources.configuration.fontScale

    /** The Firebase services, present only where a Firebase app is configured for this build. */
    class Services(
        val firebaseAnalytics: FirebaseAnalytics?,
        val firebasePerformance: FirebasePerformance?,
    )

    companion object {
        @JvmStatic
        lateinit var instance: OneApp

        private val services: Services by lazy {
            val configured = FirebaseApp.getApps(instance).isNotEmpty()
            Services(
                firebaseAnalytics = if (configured) FirebaseAnalytics.getInstance(instance) else null,
                firebasePerformance = if (configured) FirebasePerformance.getInstance() else null,
            )
        }

        @JvmStatic
        fun getApp(): OneApp = instance

        @JvmStatic
        fun appContext(): Context = instance.applicationContext

        @JvmStatic
        fun services(): Services = services
    }
}
