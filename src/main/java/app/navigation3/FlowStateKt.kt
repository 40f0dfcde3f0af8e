/*
 * Exposes a StatefulViewModel's UI state flow to Compose as nullable State, one function
 * collecting without lifecycle awareness and one with it.
 */
package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import checkout.StatefulViewModel

@Composable
public fun <T> StatefulViewModel<T>.collectAsStateWithLifecycleFromStore(): State<T?> {
    // Collects for as long as this call stays in the composition, whatever the lifecycle state.
    return getUiState().collectAsState()
}

@Composable
public fun <T> StatefulViewModel<T>.collectAsStateFromFlow(): State<T?> {
    // Collection pauses while the lifecycle is below its default minimum active state.
    return getUiState().collectAsStateWithLifecycle()
}
