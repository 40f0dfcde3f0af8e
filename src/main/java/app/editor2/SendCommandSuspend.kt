package app.editor2

import app.actions.SnackbarEventCollector
import app.snackbar.SnackbarController
import aC.a0_2

class SendCommandSuspend(
    private val commandSource: a0_2,
    private val commandHandler: SnackbarController,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Any kind other than 0 maps to 2, so only kind 0 yields 1.
        val event = SnackbarEventCollector(commandHandler, if (kind == 0) 1 else 2)
        commandSource.b(event)
    }
}
