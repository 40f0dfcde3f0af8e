package screencontent

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options of the screens' navigations, told apart by [kind].
 * Kind 7 (a safe navigation): the destination opens once on top ([NavOptionsBuilder.launchSingleTop]).
 */
class NavigationOptions(
    @Suppress("unused") private val navController: NavController,
    private val kind: Int,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        if (kind == 7) builder.launchSingleTop = true
    }
}
