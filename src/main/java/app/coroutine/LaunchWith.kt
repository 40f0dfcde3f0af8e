package app.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts [block] in [viewModel]'s own scope (ended when the view model is cleared). */
fun launchWith(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
    viewModel.viewModelScope.launch(block = block)
