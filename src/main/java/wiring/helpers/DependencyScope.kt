@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package wiring.helpers

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** Adds definitions to Koin modules, as the module DSL does. */
object DependencyScope {
    /**
     * Adds [definition] to [module] under its primary type, built as its kind says: once for a
     * singleton, once per scope for a scoped one, anew on each lookup for a factory.
     */
    @JvmStatic
    fun registerDefinition(definition: BeanDefinition<*>, module: Module) {
        val factory = when (definition.kind) {
            Kind.Singleton -> SingleInstanceFactory(definition)
            Kind.Scoped -> ScopedInstanceFactory(definition)
            Kind.Factory -> FactoryInstanceFactory(definition)
        }
        module.indexPrimaryType(factory)
    }
}
