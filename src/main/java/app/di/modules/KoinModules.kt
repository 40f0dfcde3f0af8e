/*
 * Declares a Koin module that builds a new CareViewModel each time one is injected.
 */
package app.di.modules

import app.care.actions.CareViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

object KoinModules {
    val module = module {
        factoryOf(::CareViewModel)
    }
}
