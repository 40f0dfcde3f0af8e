package syncstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.drying.sync.DorreVoViewModel
import app.drying.sync.DorreVoViewState

/** The sync-dry (DorreVo) screen's state from [viewModel], collected for composition. */
@Composable
fun collectSyncDryState(viewModel: DorreVoViewModel): State<DorreVoViewState> = viewModel.state.collectAsState()
