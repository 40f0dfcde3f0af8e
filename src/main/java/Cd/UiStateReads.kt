package Cd

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import checkout.StatefulViewModel
import kotlin.coroutines.EmptyCoroutineContext

/** The UI state of [viewModel] as a Compose state, collected in the composition of [composer]. */
fun <S> collectUiState(viewModel: StatefulViewModel<S>, composer: Composer): State<S> =
    ComposeBridge.collectAsState(viewModel.uiState, EmptyCoroutineContext, composer, 0, 0)
