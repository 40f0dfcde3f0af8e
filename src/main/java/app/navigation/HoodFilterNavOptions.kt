package app.navigation

import androidx.navigation.NavOptions
import androidx.navigation.navOptions

/**
 * How the hood filter view opens after the odor filter was chosen: during the first setup the
 * filter tab view of [hoodId] is left behind (popped, the tab view itself included), so back goes
 * to where the setup started; otherwise the stack is kept.
 */
fun hoodFilterNavOptions(hoodId: String, isEvsaTecInitialSetup: Boolean): NavOptions = navOptions {
    if (isEvsaTecInitialSetup) {
        popUpTo("HoodEvsaTecTabViewRoute/$hoodId?isEvsaTecInitialSetup=true&isFromEvsaTecFeed=false") { inclusive = true }
    }
    launchSingleTop = true
}
