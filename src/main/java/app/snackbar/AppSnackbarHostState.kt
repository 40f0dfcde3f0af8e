package app.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import snackbar.SnackbarState

/** The app's snackbar host for the messages of [state]. */
@Composable
fun AppSnackbarHost(state: SnackbarState, modifier: Modifier = Modifier) {
    AppSnackbarHost(state.hostState, modifier)
}
