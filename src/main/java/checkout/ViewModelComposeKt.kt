/*
 * Exposes a view model's read-only state to Compose, collecting it only while the lifecycle is at
 * least STARTED.
 */
package checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import state.ViewState

@Composable
fun StatefulViewModel<out ViewState>.observeState(): State<ViewState> {
    return readOnlyState.collectAsStateWithLifecycle()
}
