package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import topbar.BackHandlerState

/** The back action of a screen's top bar, running [onBack]; kept across recompositions while [onBack] stays the same. */
@Composable
fun rememberNavigationAction(onBack: () -> Unit): BackHandlerState =
    remember(onBack) { BackHandlerState(onBack, "TopNavBar back button") }
