/*
 * Assembles Koin modules: coreModule registers DefinitionFactory index 1 as the StateReducer
 * definition, dataModule and uiModule are filled by ConfigDispatchLambda, and allModules includes
 * all three so that loading it loads each one.
 */
package app.di5

import org.koin.core.module.Module as AppConfig
import app.di10.ScopeRegistry
import app.scope.BeanDefinition
import app.scope.ServiceScope
import app.scope.createdAtStart
import app.setup2.StateReducer
import app.socket2.ConfigDispatchLambda
import datepicker.ComposeUtils

object AppModules {

    val coreModule: AppConfig = AppConfig(false).apply {
        val factory = ComposeUtils.createMeasurable(
            BeanDefinition(
                ScopeRegistry.rootQualifier,
                StateReducer::class,
                DefinitionFactory(1),
                ServiceScope.Singleton
            ),
            this
        )
        // prepareForCreationAtStart runs only when the imported createdAtStart flag is set.
        if (createdAtStart) {
            prepareForCreationAtStart(factory)
        }
    }

    val dataModule: AppConfig = AppConfig(false).apply {
        ConfigDispatchLambda(10).invoke(this)
    }

    val uiModule: AppConfig = AppConfig(false).apply {
        ConfigDispatchLambda(11).invoke(this)
    }

    val allModules: AppConfig = AppConfig(false).apply {
        includes(coreModule, dataModule, uiModule)
    }

    /**
     * Holds the index-0 body, and nothing is built until it is invoked with a scope.
     */
    val coreDefinitions = DefinitionFactory(0)
}
