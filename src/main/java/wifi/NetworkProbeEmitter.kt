/*
 * Turns one appliance event into at most one emission. A mobile-data check emits the current
 * status, an appeared appliance emits a record, and saving a network writes to storage without
 * emitting anything. Each branch takes its dependency from a lazily held value on the provider and
 * casts it to the type that branch needs.
 */
package wifi

import app.appliance.ScopedRepositoryB
import app.appliancerecords.ApplianceRecord
import app.connectivity.MobileDataChecker
import app.plan.cache.WifiSetupUiProvider
import app.setup2.UpdateMobileDataStatus
import kotlinx.coroutines.flow.FlowCollector
import wifi.state.ApplianceAppeared
import wifi.state.ApplianceEvent
import wifi.state.CheckMobileData
import wifi.state.SaveWifiNetwork

class NetworkProbeEmitter(
    private val source: ApplianceEvent,
    private val deps: WifiSetupUiProvider
) {
    suspend fun emitTo(collector: FlowCollector<Any>) {
        when (source) {
            is CheckMobileData -> {
                val manager = deps.networkRepoLazy.value as MobileDataChecker
                val m = manager.isMobileDataEnabled()
                collector.emit(UpdateMobileDataStatus(m))
            }
            is SaveWifiNetwork -> {
                val enroller = deps.featureFlagsLazy.value as ScopedRepositoryB
                enroller.store.save(source.network)
            }
            is ApplianceAppeared -> {
                // The third record argument is fixed to true for every appeared appliance.
                collector.emit(ApplianceRecord(source.address, source.name, true, source.id))
            }
        }
    }
}
