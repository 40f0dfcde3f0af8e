// Stands in for navigation-compose's effect disposals, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package navcompose

import androidx.compose.runtime.DisposableEffectResult

/** The state of the compose navigator. */
class ComposeNavigatorState

/** What a navigation effect leaves to do when it ends ([kind]): nothing. */
class NavDisposal(val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}
