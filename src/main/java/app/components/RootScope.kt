package app.components

import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/** Koin's root scope, where the app's singletons (the label resolver ...) are looked up. */
fun rootScope(): Scope = GlobalContext.get().scopeRegistry.rootScope
