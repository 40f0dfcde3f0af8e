package dispatch

import app.di3.DefinitionFactory
import support.registration.DependencyScope

/**
 * Registers ActionDispatcher as a factory, so each lookup creates a new instance.
 */
internal val ModuleHolder: mE.a_2 = mE.a_2(false).also { module ->
    DependencyScope.register(
        iE.a_2(pE.a_2.c, ActionDispatcher::class, DefinitionFactory(22), iE.b_2.Factory),
        module
    )
}
