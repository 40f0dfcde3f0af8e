package app.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** A view model whose screen state is [uiState]. */
interface UiStateHolder<S> {
    val uiState: StateFlow<S>
}

/** The holder's screen state, as Compose state. */
@Composable
fun <S> UiStateHolder<S>.collectUiState(): State<S> = uiState.collectAsState()
