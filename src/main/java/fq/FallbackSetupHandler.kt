package fq

import app.setup2.SetupNoop
import app.setup2.SetupState
import kotlinx.coroutines.flow.FlowCollector

/** What a setup step does when it has nothing of its own to go on with: the current screen stays. */
object FallbackSetupHandler {
    suspend fun handle(collector: FlowCollector<Any?>, state: SetupState) {
        collector.emit(SetupNoop)
    }
}
