package snackbar

import androidx.compose.material3.SnackbarHostState

/** A screen's snackbar: the host that shows its messages. */
interface SnackbarState {
    val hostState: SnackbarHostState
}
