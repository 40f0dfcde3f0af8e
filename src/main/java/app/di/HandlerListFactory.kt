package app.di

import app.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Builds the app's handler list (definition 7 of [ModuleDefinitions]) from [scope]. */
object HandlerListFactory {
    fun invoke(scope: Scope, params: DefinitionParameters): Any =
        ModuleDefinitions(7).invoke(scope, params) ?: emptyList<Any>()
}
