package mapping

import app.care.debugmenu.AppState
import features.FeatureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * The app's state flow mapped by [kind]: kind 2 gives the selected appliance and its name (a
 * [FeatureConfig], both null while none is selected) for the meatball menu. Any other kind hands
 * the values on unchanged.
 */
class MappedFlow(
    private val upstream: Flow<Any?>,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            2 -> upstream.map { state ->
                val appliance = (state as? AppState)?.coreState?.applianceListState?.selectedAppliance()
                FeatureConfig(appliance, appliance?.name)
            }.collect(collector)
            else -> upstream.collect(collector)
        }
    }
}
