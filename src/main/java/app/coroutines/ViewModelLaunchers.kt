package app.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkout.StatefulViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A coroutine a view model started and may cancel before it ends. */
typealias PendingTask = Job

/** Starts work of a [StatefulViewModel] on the context its launch helpers name. */
object ViewModelLaunchers {
    fun launchOnMain(viewModel: StatefulViewModel<*>, block: suspend CoroutineScope.() -> Unit): Job =
        StatefulViewModel.launchOnMain(viewModel, block)

    fun launchInViewModelContext(viewModel: StatefulViewModel<*>, block: suspend CoroutineScope.() -> Unit): Job =
        StatefulViewModel.launchInViewModelContext(viewModel, block)

    fun launchOnBackground(viewModel: StatefulViewModel<*>, block: suspend CoroutineScope.() -> Unit): Job =
        StatefulViewModel.launchOnBackground(viewModel, block)

    fun launchInScope(viewModel: StatefulViewModel<*>, block: suspend CoroutineScope.() -> Unit): Job =
        StatefulViewModel.launchInScope(viewModel, block)
}

/** Starts [block] in the view model's own scope (ended when the view model is cleared). */
object ViewModelLaunch {
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(block = block)
}

/**
 * [StatefulViewModel.launchInScope] as a top-level call; any other view model runs [block] in its
 * own scope.
 */
fun launchInScope(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
    if (viewModel is StatefulViewModel<*>) StatefulViewModel.launchInScope(viewModel, block)
    else viewModel.viewModelScope.launch(block = block)

/** [StatefulViewModel.launchInScope] on the receiver (the member of that name answers first). */
fun StatefulViewModel<*>.launchInScope(block: suspend CoroutineScope.() -> Unit): Job =
    StatefulViewModel.launchInScope(this, block)

/** [StatefulViewModel.launchInViewModelContext] on the receiver (the member answers first). */
fun StatefulViewModel<*>.launchInViewModelContext(block: suspend CoroutineScope.() -> Unit): Job =
    StatefulViewModel.launchInViewModelContext(this, block)
