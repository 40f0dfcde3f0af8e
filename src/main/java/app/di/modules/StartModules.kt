package app.di.modules

import android.app.Application
import base.baseModule
import base.repositoryModule
import base.useCaseModule
import base.viewModelModule
import connectivity.connectivityModule
import database.databaseModule
import device.deviceModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.KoinAppDeclaration
import remote.remoteModule
import storage.storageModule
import telemetry.telemetryModule

/**
 * The Koin start of the app, as branch 13 of app.di.lambdas.SemanticsBlock declares it: the
 * application as Android context, then the start's ten modules in that order. It stands apart
 * from SemanticsBlock, whose other branches build classes that this tree does not hold, so that
 * the Application class can start Koin without them.
 */
object StartModules {

    /** The start's modules, in the order branch 13 loads them. */
    val modules: List<Module>
        get() = listOf(
            baseModule, remoteModule, databaseModule, connectivityModule, storageModule,
            deviceModule, repositoryModule, telemetryModule, useCaseModule, viewModelModule,
        )

    /** What startKoin runs for [app]: its context, then [modules]. */
    fun declaration(app: Application): KoinAppDeclaration = {
        androidContext(app)
        modules(modules)
    }
}
