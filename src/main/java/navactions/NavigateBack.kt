package navactions

import androidx.navigation.NavController

/**
 * A back action over [navController], as a lambda a screen calls; [kind] picks the branch (kind 10
 * leaves the screen: it pops the top entry of the back stack).
 */
class NavigateBack(
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> navController.popBackStack()
            else -> throw IllegalArgumentException("NavigateBack has no kind $kind")
        }
    }
}
