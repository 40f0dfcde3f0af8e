/*
 * Gives the top bar one back action that survives recomposition yet always runs the newest
 * onClick.
 */
package app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import topbar.BackHandlerState

/** The top bar's back action, running the latest [onClick]. */
@Composable
fun rememberBackAction(onClick: () -> Unit): BackHandlerState {
    val current = rememberUpdatedState(onClick)
    // Built once with no keys; the lambda reads current at tap time, so taps use the latest
    // onClick.
    return remember { BackHandlerState(onClick = { current.value() }, contentDescription = "TopNavBar back button") }
}
