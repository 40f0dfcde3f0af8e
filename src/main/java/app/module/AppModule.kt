package app.module

import app.scope.BeanDefinition
import app.scope.ServiceScope
import app.care.lormelix.CareLormeLixViewModel
import app.di10.ScopeRegistry
import support.registration.DependencyScope
import org.koin.core.module.Module as AppConfig

object AppModule{
    /**
     * Registered as a factory scope, so every resolution of CareLormeLixViewModel builds a
     * new instance rather than sharing one.
     */
    val careLormeLixModule=AppConfig(false).apply {
        DependencyScope.register(
            BeanDefinition(
                ScopeRegistry.rootQualifier,
                CareLormeLixViewModel::class,
                { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder -> CareLormeLixViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get()) },
                ServiceScope.Factory ,
            ), this)
    }

}
