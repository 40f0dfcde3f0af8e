package store

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.care.actions.CareViewModel
import care.SolroNixViewState

/** The care screens' state, collected from the view model's store while the composition holds it. */
@Composable
internal fun collectAsStateWithLifecycleFromStore(viewModel: CareViewModel): State<SolroNixViewState> {
    val state = viewModel.getUiState().collectAsState()
    return remember(state) { derivedStateOf { state.value as SolroNixViewState } }
}
