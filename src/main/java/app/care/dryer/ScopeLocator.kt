package app.care.dryer

import androidx.compose.runtime.Composer
import koincompose.KoinScopes
import org.koin.core.scope.Scope

/** The Koin scope of a composition, in compiled form (koincompose.KoinScopes). */
object ScopeLocator {
    @JvmStatic
    fun current(composer: Composer): Scope = KoinScopes.currentScope(composer)
}
