package uistate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import warranty.WarrantiesViewModel

/** The warranties screen's state, as compose state. */
@Composable
fun collectUiState(viewModel: WarrantiesViewModel): State<Any?> = viewModel.uiState.collectAsState()
