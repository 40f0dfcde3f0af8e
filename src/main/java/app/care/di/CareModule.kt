/*
 * Builds a Koin module that defines OvenCookingViewModel as a factory in the root scope, so each
 * resolution builds a new instance from two injected dependencies. The file-wide suppression lets
 * the code call Koin's internal Module constructor and BeanDefinition directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.care.di

import app.composables.OvenCookingViewModel
import app.di.DependencyScope
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

abstract class CareModule {
    companion object {
        /** Module with a factory definition for [OvenCookingViewModel] in the root scope. */
        @JvmField
        val module: Module = Module(false).also { module ->
            val definition = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                OvenCookingViewModel::class,
                definition = { OvenCookingViewModel(get(), get()) },
                kind = Kind.Factory
            )
            // This runs once, when the companion initialises module.
            DependencyScope.registerFactory(definition, module)
        }
    }
}
