package app.flowmapping

import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The store's state mapped by [kind]: kind 3 gives the code of the profile's country (an empty code
 * while the profile has none), which the products screen loads its products for. Other kinds hand
 * on the values that are already text.
 */
class MappedFlow(
    private val upstream: Flow<*>,
    val kind: Int,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { value ->
            when (kind) {
                3 -> collector.emit((value as AppState).coreState.profile.country?.code ?: "")
                else -> if (value is String) collector.emit(value)
            }
        }
    }
}
