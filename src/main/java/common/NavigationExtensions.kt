package common

import androidx.navigation.NavController

/** Navigates to [route] in place of the current entry, which leaves the back stack. */
fun NavController.navigateReplacing(route: String) {
    val current = currentDestination?.id
    navigate(route) {
        if (current != null) popUpTo(current) { inclusive = true }
    }
}
