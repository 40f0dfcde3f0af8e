/*
 * Builds a Koin module, not created at start, that holds one definition for the platform component
 * under the root qualifier with factory scope. It is built once, the first time the Registry
 * object is accessed.
 */
package app.platform

import app.config.ApplianceModuleDefinitions
import app.di10.ScopeRegistry
import app.platform.PlatformInfo as PlatformComponent
import app.scope.BeanDefinition
import app.scope.ServiceScope
import org.koin.core.module.Module as AppConfig
import wiring.helpers.DependencyScope

object Registry {

    val registry = AppConfig(false).apply {
        DependencyScope.registerDefinition(
            BeanDefinition(
                ScopeRegistry.rootQualifier,
                PlatformComponent::class,
                ApplianceModuleDefinitions(20),
                ServiceScope.Factory,
            ),
            this,
        )
    }
}
