@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di

import androidx.compose.runtime.Composable
import org.koin.compose.koinInject
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

/**
 * Where screens and modules reach the Koin container: [resolve] gets a dependency inside a
 * composable, [registerFactory] adds a factory definition to a module.
 */
object DependencyScope {

    /** The [T] of the current Koin context (a new one for each lookup of a factory). */
    @Composable
    inline fun <reified T : Any> resolve(): T = koinInject()

    /** Adds [definition] to [module] as a factory: each lookup builds a new instance. */
    fun registerFactory(definition: BeanDefinition<*>, module: Module) {
        module.indexPrimaryType(FactoryInstanceFactory(definition))
    }
}
