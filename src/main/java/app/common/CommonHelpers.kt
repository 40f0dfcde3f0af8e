package app.common

import app.scope.BeanDefinition
import app.scope.ModuleEntry
import app.scope.add
import org.koin.core.module.Module

/** Koin registration helpers that the program's hand-compiled modules call (app/scheduler/info/SemanticsMapper kind 20). */
object CommonHelpers {
    /**
     * Adds [definition] to [module] as a factory (a new instance on each lookup), as the compiled
     * `factory { }` DSL does, and returns the module's instance factory for it.
     */
    @JvmStatic
    fun registerFactory(definition: BeanDefinition, module: Module): Any =
        module.add(ModuleEntry(definition, 0))
}
