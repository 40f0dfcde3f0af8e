package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** A view model whose screen draws [viewState]. */
interface ViewStateOwner<S> {
    val viewState: StateFlow<S>
}

/** The screen state of [viewModel], as a state that recomposes the caller when it changes. */
@Composable
fun <S> rememberViewState(viewModel: ViewStateOwner<S>): State<S> = viewModel.viewState.collectAsState()
