package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches [block] in [viewModel]'s scope; a holder that is no ViewModel runs nothing. */
fun launchInViewModel(viewModel: Any, block: suspend CoroutineScope.() -> Unit): Job? =
    (viewModel as? ViewModel)?.viewModelScope?.launch(block = block)
