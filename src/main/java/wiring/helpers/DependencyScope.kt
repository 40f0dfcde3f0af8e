package wiring.helpers

import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module

/** Adds definitions to Koin modules, as the module DSL does. */
object DependencyScope {
    /** Adds [definition] to [module] as support.registration.DependencyScope.register does. */
    @JvmStatic
    fun registerDefinition(definition: BeanDefinition<*>, module: Module) =
        support.registration.DependencyScope.register(definition, module)
}
