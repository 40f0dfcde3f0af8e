/*
 * Builds a Koin module that registers ActionDispatcher as a factory definition under the "_root_"
 * qualifier, created through DefinitionFactory(22).
 */
package dispatch

import app.di3.DefinitionFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import support.registration.DependencyScope

internal val ModuleHolder: Module = Module(false).also { module ->
    DependencyScope.register(
        BeanDefinition(StringQualifier("_root_"), ActionDispatcher::class, null, DefinitionFactory(22), Kind.Factory, emptyList()),
        module
    )
}
