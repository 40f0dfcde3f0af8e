package app.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [AppSnackbarHost] for callers that give the [modifier] first (imported under that name where they call it so). */
@Composable
fun AppSnackbarHostAt(modifier: Modifier, hostState: SnackbarHostState) {
    AppSnackbarHost(hostState, modifier)
}
