package components

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows the messages put up in [hostState] as snackbars, placed by [modifier].
 */
@Composable
fun MessageHost(modifier: Modifier, hostState: SnackbarHostState) {
    SnackbarHost(hostState = hostState, modifier = modifier)
}
