/*
 * Sends a filter-type action to the shared view model and streams back the success flag of each
 * PropertiesUpdated event that follows.
 */
package app.appliance.filter

import app.brightness.ProductTier
import app.settings.commands.SetHoodEvsaTec
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull

class ApplianceDataSource(
    private val repository: FlowViewModel
) {
    fun observeFilterType(applianceId: String, type: ProductTier): Flow<Boolean> {

        return flow {
            // The flow is cold, so the action is sent again each time a collector starts, always
            // before event collection begins.
            repository.onAction(SetHoodEvsaTec(applianceId, type))

            repository
                .events
                .mapNotNull { (it as? PropertiesUpdated)?.isSuccess }
                .collect {
                    emit(it)
                }
        }

    }
}
