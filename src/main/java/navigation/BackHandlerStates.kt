package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import topbar.BackHandlerState

/** The back action of a screen that calls [onBack], kept while [onBack] stays the same. */
@Composable
fun rememberBackHandlerState(onBack: () -> Unit): BackHandlerState = remember(onBack) { BackHandlerState(onBack) }
