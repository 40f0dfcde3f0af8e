/*
 * Starts an over-the-air update by sending the start-OTA option with the value "1" to the
 * appliance named in the action. It then emits OtaStarted for that appliance and a status whose
 * two values are null.
 */
package app.core2

import app.appliance17.ControlCommand
import app.ota.OtaStarted
import app.ota.OtaStatus
import app.wellbeing.reducer.Action2
import componentvalue.OptionKey
import continuation2.ProvisioningStep
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class StartOtaCoroutine(
    private val deps: ApplicationDependencies,
    private val action: Action2,
    private val effects: MutableSharedFlow<Any?>
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val applianceId = (action as StartOTA).applianceId

        val response = deps.applianceService.sendCommand(applianceId, arrayOf(
            ControlCommand(
                OptionKey.StartOTACommand.key(),
                "1",
            )
        ))

        // On a failed command, ProvisioningStep goes to the effects flow instead and nothing
        // reaches the collector.
        if (!response.success) {
            effects.emit(ProvisioningStep)
            return
        }

        collector.emit(OtaStarted((action as StartOTA).applianceId))
        collector.emit(OtaStatus(null, null))
    }
}
