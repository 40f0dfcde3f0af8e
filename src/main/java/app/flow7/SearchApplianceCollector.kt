/*
 * Emits one CheckWifiState event carrying the resetNetworkType flag of the SearchAppliance it was
 * built with.
 */
package app.flow7

import app.setup2.CheckWifiState
import kotlinx.coroutines.flow.FlowCollector

class SearchApplianceCollector(
    private val searchAppliance: SearchAppliance,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        flowCollector.emit(CheckWifiState(searchAppliance.resetNetworkType))
    }
}
