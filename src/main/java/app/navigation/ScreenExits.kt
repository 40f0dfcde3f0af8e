package app.navigation

import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Leaves a form screen: the keyboard focus is cleared first, then the screen is popped. */
fun closeScreen(scope: CoroutineScope, focusManager: FocusManager, navController: NavController) {
    scope.launch {
        focusManager.clearFocus()
        navController.popBackStack()
    }
}

/** Leaves the current screen: pops it off the back stack, or with [popBackStack] false goes up to its parent. */
fun leaveScreen(navController: NavController, popBackStack: Boolean) {
    if (popBackStack) navController.popBackStack() else navController.navigateUp()
}
