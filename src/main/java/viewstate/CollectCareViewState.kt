/*
 * Collects the care view model's state flow for Compose, typed as SolroNixViewState.
 */
package viewstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.care.actions.CareViewModel
import care.SolroNixViewState

/** The care screen's state of [CareViewModel], collected for composition. */
@Composable
internal fun CareViewModel.collectViewState(): State<SolroNixViewState> {
    val collected = state.collectAsState()
    // derivedStateOf recasts only when the collected value changes; any other value type throws
    // ClassCastException.
    return remember(collected) { derivedStateOf { collected.value as SolroNixViewState } }
}
