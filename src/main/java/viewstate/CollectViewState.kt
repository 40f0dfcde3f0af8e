package viewstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import checkout.StatefulViewModel

/** The view state of [viewModel], collected for the screen. */
@Composable
fun <S> collectViewState(viewModel: StatefulViewModel<S>): State<S> = viewModel.uiState.collectAsState()
