package feedback

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import snackbar.SnackbarState

/** A snackbar state that lives as long as the screen. */
@Composable
fun rememberSnackbarState(): SnackbarState = remember {
    object : SnackbarState {
        override val hostState: SnackbarHostState = SnackbarHostState()
    }
}
