/*
 * Declares a Koin module that provides one shared FlagResolver, whose constructor argument Koin
 * resolves from its own graph.
 */
package app.di2

import app.config3.FlagResolver
import org.koin.core.module.Module
import org.koin.dsl.module

abstract class AppModule {
    companion object {
        val module: Module = module {
            single { FlagResolver(get()) }
        }
    }
}
