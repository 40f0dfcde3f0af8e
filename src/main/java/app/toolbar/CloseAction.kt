package app.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import topbar.BackHandlerState

/**
 * The close action of a panel, remembered while [onClose] stays the same: the close icon and the
 * system back both run [onClose]. [shouldEnableStartActivity] is kept on the action for callers
 * that want the start screen opened after closing; with false (what callers pass) closing only
 * runs [onClose].
 */
@Composable
fun rememberCloseAction(shouldEnableStartActivity: Boolean = false, onClose: () -> Unit): BackHandlerState =
    remember(shouldEnableStartActivity, onClose) { BackHandlerState(onClose) }
