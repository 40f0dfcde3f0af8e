package transforms

import appliance.oven.CavityPosition
import appliance.oven.Oven
import appliance.oven.OvenCavity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import outcome.Outcome
import streams.DataStream

/**
 * The cavity at [cavityPosition] of each oven that [upstream] loads, or null where it loads none.
 * [mapper] is the mapper that built it and [kind] the merged lambda kind its callers build
 * (10: an oven outcome to the cavity at a position).
 */
class MappedStream(
    private val upstream: DataStream,
    private val mapper: Any,
    private val cavityPosition: CavityPosition,
    private val kind: Int,
) : Flow<OvenCavity?> {
    override suspend fun collect(collector: FlowCollector<OvenCavity?>) {
        upstream.collect { value ->
            val oven = when (value) {
                is Outcome.Success<*> -> value.value as? Oven
                else -> value as? Oven
            }
            collector.emit(oven?.cavity(cavityPosition))
        }
    }
}
