package app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import topbar.BackHandlerState

/**
 * The back action of a top bar, remembered while [onBack] stays the same: [onBack] runs on the back
 * icon and on system back; [contentDescription] is what accessibility reads for the icon.
 * [closeIcon] asks for a close icon instead of the back arrow; the action is the same.
 */
@Composable
fun rememberBackNavigation(closeIcon: Boolean, onBack: () -> Unit, contentDescription: String?): BackHandlerState =
    remember(onBack, contentDescription) { BackHandlerState(onBack, contentDescription) }
