package viewmodels

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import presentation.StateHolder
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The state of [viewModel] as compose state, in the compiled form that the hand-compiled screens
 * call (with their [composer]): collectAsState of its ui state flow.
 */
fun collectUiState(viewModel: StateHolder<*>?, composer: Composer): State<Any?> =
    ComposeBridge.collectAsState(requireNotNull(viewModel).uiState, EmptyCoroutineContext, composer, 0, 0)
