package app.ui10

import app.setup2.ApplianceState
import kotlinx.coroutines.flow.FlowCollector

/** RequestUtils.kt's setup requests in the form its Kotlin callers call them (`RequestUtils.runSuspendWithCheck`). */
object RequestUtils2 {
    suspend fun runSuspendWithCheck(collector: FlowCollector<Any>, state: ApplianceState, jump: Boolean) =
        app.ui10.runSuspendWithCheck(collector, state, jump)
}
