package checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Launches [block] on the view model's background (io) dispatcher ([StatefulViewModel.launchOnBackground]). */
fun StatefulViewModel<*>.launchOnBackground(block: suspend CoroutineScope.() -> Unit): Job =
    StatefulViewModel.launchOnBackground(this, block)
