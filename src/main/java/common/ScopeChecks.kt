package common

import androidx.navigation.NavBackStackEntry

/** Checks of the arguments that a written-out (compiled-form) `composable` destination body is given. */
object ScopeChecks {
    /**
     * Its scope ([scopeName]) and back stack entry ([entryName]) must be there; [changed] is the
     * body's change mask, not read here.
     */
    fun checkComposableArgs(changed: Number, scope: Any?, scopeName: String, entry: NavBackStackEntry?, entryName: String) {
        requireNotNull(scope) { "Parameter specified as non-null is null: $scopeName" }
        requireNotNull(entry) { "Parameter specified as non-null is null: $entryName" }
    }
}
