package app.coroutine7

import checkout.StatefulViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Starts [block] in [viewModel]'s scope on its own dispatcher ([StatefulViewModel.launch]). */
internal fun StatefulViewModel.Companion.start(
    viewModel: StatefulViewModel<*>,
    block: suspend CoroutineScope.() -> Unit,
): Job = StatefulViewModel.launch(viewModel, block)
