package navigation

import androidx.navigation.NavOptionsBuilder

/** The options of a navigation (kind 5: a single top entry). */
class NavOptionsSetup(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
