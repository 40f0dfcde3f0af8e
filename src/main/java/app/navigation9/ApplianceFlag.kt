package app.navigation9

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

/**
 * The merged options lambda of the app's navigation; [kind] picks the branch.
 * Kind 7 (pop-up options of the navigation callbacks): the popped destinations keep their saved
 * state, so that the start destination (reached with restoreState) comes back as it was.
 * The other kinds set up a route argument of the app's navigation graph (AppNavGraph): each is a
 * string, as the destination reads it (getString); kind 1 (the shopping cart's e-mail on the payment
 * route, which the destination takes as optional) may be null.
 */
class ApplianceFlag(private val kind: Int) : (Any) -> Unit {
    override fun invoke(builder: Any) {
        when (kind) {
            7 -> (builder as PopUpToBuilder).saveState = true
            1 -> (builder as NavArgumentBuilder).apply { type = NavType.StringType; nullable = true }
            else -> (builder as NavArgumentBuilder).type = NavType.StringType
        }
    }
}
