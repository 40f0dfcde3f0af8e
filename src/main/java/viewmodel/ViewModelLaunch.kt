package viewmodel

import checkout.StatefulViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Launches [block] in [viewModel]'s scope (StatefulViewModel.launchInViewModelContext). */
fun launchInViewModelContext(viewModel: StatefulViewModel<*>, block: suspend CoroutineScope.() -> Unit): Job =
    StatefulViewModel.launchInViewModelContext(viewModel, block)
