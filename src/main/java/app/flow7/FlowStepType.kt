/*
 * Supplies three fixed store strategies that differ only in which retry collector the
 * SuspendDispatcher runs for a setup state.
 */
package app.flow7

import app.zallemex.SuspendDispatcher2 as SuspendDispatcher
import app.setup2.SetupState2 as SetupState
import org.koin.core.component.KoinComponent

/** [kind] selects the collector that the created store runs. */
class FlowStepType(private val kind: Int) : RetryStrategy(), KoinComponent {

    /**
     * Each call wraps a new collector for the given state in a new dispatcher. Any kind other than
     * 0 or 1 uses the result-type collector.
     */
    override fun createStore(setupState: SetupState) = when (kind) {
        0 -> SuspendDispatcher(x = SimpleRetryCollector(setupState))
        1 -> SuspendDispatcher(x = ConnectivityRetryCollector(setupState))
        else -> SuspendDispatcher(x = ResultTypeRetryCollector(setupState))
    }

    companion object {
        val Primary = FlowStepType(kind = 0)
        val Secondary = FlowStepType(kind = 1)
        val Fallback = FlowStepType(kind = 2)
    }
}
