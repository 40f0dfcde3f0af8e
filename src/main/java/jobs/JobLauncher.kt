// Stands in for kotlinx.coroutines' launch with default arguments, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package jobs

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** How a coroutine starts. */
typealias StartMode = CoroutineStart

/** Launches [block] in [scope] ([mask]: which arguments take their defaults). */
object JobLauncher {
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start, block)
}
