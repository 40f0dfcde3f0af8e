/*
 * Suspending task that passes every value emitted on commandSource to a SnackbarEventCollector
 * bound to the controller.
 */
package app.editor2

import app.actions.SnackbarEventCollector
import app.snackbar.SnackbarController
import kotlinx.coroutines.flow.MutableSharedFlow

class SendCommandSuspend(
    private val commandSource: MutableSharedFlow<Any?>,
    private val commandHandler: SnackbarController,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // A kind of 0 maps to 1, and any other kind, such as 2 or -1, maps to 2.
        val event = SnackbarEventCollector(commandHandler, if (kind == 0) 1 else 2)
        // Collecting a shared flow never completes, so this call suspends until its coroutine is
        // cancelled.
        commandSource.collect(event)
    }
}
