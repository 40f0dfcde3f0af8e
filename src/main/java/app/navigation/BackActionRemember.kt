package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import topbar.BackHandlerState

/**
 * The back action of a top bar, remembered while [onBack] stays the same: [onBack] runs on the
 * icon and on system back, its result unused; [closeIcon] asks for a close icon instead of the
 * back arrow (the action is the same); [contentDescription] is what accessibility reads.
 */
@Composable
fun rememberBackAction(closeIcon: Boolean, onBack: () -> Any?, contentDescription: String?): BackHandlerState =
    remember(closeIcon, onBack, contentDescription) { BackHandlerState({ onBack() }, contentDescription) }
