package app.ui.topbar

import topbar.BackHandlerState

/** The back action of a screen's top bar: [onBack] runs on the back icon and on system back. */
fun backNavigation(onBack: () -> Unit): BackHandlerState = BackHandlerState(onBack, "TopNavBar back button")

/** [backNavigation], kept across recompositions while [onBack] stays the same. */
@androidx.compose.runtime.Composable
fun rememberBackNavigation(onBack: () -> Unit): BackHandlerState =
    androidx.compose.runtime.remember(onBack) { backNavigation(onBack) }
