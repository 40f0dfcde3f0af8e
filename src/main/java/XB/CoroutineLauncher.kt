// Thin adapter: the merged kotlinx.coroutines builders under the names the activities and the
// store effects call them by (see .ci/library-names.md, XB.C_2): launch and coroutineScope.
package XB

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines' launch in its compiled form with the defaults mask (context and start null for their defaults). */
object CoroutineLauncher {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
}

/** kotlinx.coroutines' coroutineScope: runs [block] (a suspend lambda on a CoroutineScope) and waits for its children. */
@Suppress("UNCHECKED_CAST")
suspend fun k(block: Any): Any? = kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?)
