/*
 * Emits the ApplianceDisconnect object into the collecting flow and does nothing else.
 */
package app.verifyemail

import app.provisioning3.ApplianceDisconnect
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any>.emitApplianceDisconnect() {
    emit(ApplianceDisconnect)
}
