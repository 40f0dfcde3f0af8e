package cleaning

import kotlinx.coroutines.CoroutineScope
import material.PanelState

/** After a cleaning command is sent: closes the panel it was sent from. */
class CommandSentCoroutine(
    private val panel: PanelState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        panel.close()
    }
}
