/*
 * Chooses one follow-up event from the appliance's setup type in the setup state and emits it to
 * the invoking collector.
 */
package app.flow7

import app.connectivity2.DeviceInfoProvider
import app.setup.DeviceInfoScreen
import app.setup.NoApplianceSsidFound
import app.setup.ScanScreen
import app.setup2.SearchForAppliance
import app.setup2.SetupEnd
import app.setup2.SetupRetry2 as SetupRetry
import app.setup2.SetupState2 as SetupState
import app.setup2.TryAgainToConnect
import kotlinx.coroutines.flow.FlowCollector

class ResultTypeRetryCollector(
    private val state: SetupState,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        // The provider is built lazily through LazyFactory and is forced only on the
        // DeviceInfoScreen branch; the other branches never create it.
        val deviceInfoProvider = lazy<DeviceInfoProvider>(LazyThreadSafetyMode.SYNCHRONIZED, LazyFactory())
        // The next step depends on the appliance's setup type.
        val setupType = state.appliance.setupType
        if (setupType is DeviceInfoScreen) {
            deviceInfoProvider.value
            flowCollector.emit(TryAgainToConnect(false))
        } else if (setupType is ScanScreen) {
            flowCollector.emit(SetupRetry)
        } else if (setupType is NoApplianceSsidFound) {
            flowCollector.emit(SearchForAppliance(false))
        } else {
            // A null or unmatched setup type falls through every check and ends setup with
            // SetupEnd.
            flowCollector.emit(SetupEnd)
        }
    }
}
