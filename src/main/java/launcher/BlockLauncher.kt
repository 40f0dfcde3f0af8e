/*
 * Runs suspend blocks as new coroutines in one held scope and returns each block's Job.
 */
package launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches blocks in [scope]. */
class BlockLauncher(val scope: CoroutineScope) : (suspend (CoroutineScope) -> Unit) -> Job {
    /**
     * The block receives the launched coroutine's own scope, not [scope].
     */
    override fun invoke(block: suspend (CoroutineScope) -> Unit): Job = scope.launch { block(this) }
}
