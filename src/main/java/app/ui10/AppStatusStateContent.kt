package app.ui10

import androidx.compose.runtime.Composable
import app.status.AppStatusState

/** The status page of [state]'s status; [onBack] (null: nothing) leaves it where the page offers a way back. */
@Composable
fun AppStatusContent(state: AppStatusState, onBack: (() -> Unit)?) {
    MapScreenHelpers.AppStatusContent(state.status, onBack ?: {})
}
