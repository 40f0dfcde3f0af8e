package app.appliance21

import appliance.oven.OvenStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the oven view's shared event flow (ApplianceWatcher) into [collector] as the view's state, as
 * OvenViewModel2.uiState maps the oven: an oven status (null: no oven) is kept in [lastOven], the holder
 * shared across events, and mapped; a light guess maps the last oven with that guess; a reload maps the
 * last oven again. No oven gives the empty state; other values are not the view's.
 */
class CollectorFactory(
    private val lastOven: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<Any?>,
    private val viewModel: OvenViewModel2,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            null, is OvenStatus -> lastOven.element = value
            is LightOnGuessState, is OvenEvent -> Unit
            else -> return
        }
        val oven = lastOven.element as? OvenStatus
        collector.emit(oven?.let { viewModel.mapCavityStates(it, value as? LightOnGuessState) } ?: OvenOptionsViewState.EMPTY)
    }
}
