/*
 * Builds a Koin module that includes ModuleRegistry's definitions and registers
 * LiveActivityAnalytics as a root-scope singleton, with its constructor argument resolved from the
 * scope when it is created.
 */
package analytics

import org.koin.core.definition.Kind as ApplianceModuleDefinitions
import org.koin.core.module.Module as AppConfig
import app.di10.ScopeRegistry
import app.json.ModuleRegistry
import app.scope.BeanDefinition
import app.scope.createdAtStart
import datepicker.ComposeUtils

object AnalyticsModule {
    val module = AppConfig(false).apply {
        includes(ModuleRegistry.module)
        // The factory returned by the registration is kept so that the eager-start branch below
        // can mark that same definition.
        val factory = ComposeUtils.registerSingle(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                LiveActivityAnalytics::class,
                { scope: org.koin.core.scope.Scope, _: Any? -> LiveActivityAnalytics(scope.get()) },
                ApplianceModuleDefinitions.Singleton
            ),
            this
        )
        // Modules marked for eager creation instantiate their singletons on load
        if (createdAtStart) {
            prepareForCreationAtStart(factory)
        }
    }
}
