package snackbarui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import snackbar.SnackbarState

/** A screen's snackbar state over a host state that the composition keeps. */
@Composable
fun rememberSnackbarState(): SnackbarState = remember {
    object : SnackbarState {
        override val hostState: SnackbarHostState = SnackbarHostState()
    }
}
