/*
 * Reads the service-unavailable kill switch flag and emits SetServiceUnavailable with its current
 * value, so a disabled flag emits false rather than nothing.
 */
package app.provisioning3

import app.provisioning3.ProvisioningRepository2 as ProvisioningRepository
import app.connectivity2.BooleanFeature
import app.wellbeing.reducer.Action2 as Action
import kotlinx.coroutines.flow.FlowCollector

class ServiceUnavailableEffect(private val repository: ProvisioningRepository) {
    suspend operator fun invoke(collector: FlowCollector<Action?>) {
        val flagEnabled = repository.providesAppDependencies.isBooleanEnabled(BooleanFeature.Flag_ServiceUnavailableKillSwitch)
        val action = SetServiceUnavailable(flagEnabled)

        collector.emit(action)
    }
}
