package app.dsl

import app.scope.BeanDefinition
import app.scope.ModuleSingleEntry
import app.scope.add
import org.koin.core.module.Module

/** Registers the definitions of the app's Koin modules. */
object ModuleDsl {
    /** Registers [definition] in [module] as a single (one instance for the container) and returns its entry. */
    @JvmStatic
    fun createMeasurable(definition: BeanDefinition, module: Module): ModuleSingleEntry =
        module.add(ModuleSingleEntry(definition, 0))
}
