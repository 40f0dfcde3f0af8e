package di.lookup

import androidx.compose.runtime.Composer
import koincompose.KoinScopes
import org.koin.core.scope.Scope

/** The Koin scope of a composition, in the compiled form of koinInject's scope lookup. */
object ScopeLookup {
    /**
     * Opens the replace group [key] on [composer] and the group [innerKey] on [innerComposer] (the
     * caller closes both), and gives the Koin scope that the composition provides.
     */
    @JvmStatic
    fun currentScope(composer: Composer, key: Int, innerComposer: Composer, innerKey: Int): Scope {
        composer.startReplaceGroup(key)
        innerComposer.startReplaceGroup(innerKey)
        return KoinScopes.currentScope(innerComposer)
    }
}
