/*
 * Turns one setup action into side effects by emitting events, in order, into the given flow
 * collector. Category, model and add-appliance actions go to the effect handler with the current
 * state, and landing navigation emits NavigateToLanding directly. A notification sync emits the
 * setup state and a loading-off event, then either a resume event in a retry flow or the setup
 * state again. Other actions emit nothing.
 */
package setup

import app.recipe.AttestEffectHandler
import app.setup2.SetLoading as LoadingEvent
import flows.emitSetupState
import kotlinx.coroutines.flow.FlowCollector
import app.setup2.AddNewAppliance
import app.setup2.ApplianceState
import provisioning.CategorySelected
import provisioning.ModelSelected
import provisioning.NavigateToLanding
import app.setup2.NavigateToLandingEvent
import app.setup2.NotificationSyncTask
import provisioning.ResumeProvisioning
import app.wellbeing.reducer.Action2
import reducers.isRetryFlow

class ApplianceRequest(private val action: Action2, private val processor: AttestEffectHandler, private val state: ApplianceState) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        when (action) {
            is CategorySelected -> processor.onCategorySelected(collector, state)
            is ModelSelected -> processor.onModelSelected(collector, state)
            is NavigateToLandingEvent -> collector.emit(NavigateToLanding)
            is NotificationSyncTask -> {
                emitSetupState(collector, state, true)
                collector.emit(LoadingEvent(false))
                if (state.isRetryFlow()) {
                    // Resume a stored provisioning, if there is one.
                    val pending = state.session.pendingProvisioning
                    // In a retry flow with no stored provisioning, nothing follows the loading
                    // event.
                    if (pending != null) {
                        collector.emit(
                            ResumeProvisioning(
                                pending.applianceId,
                                pending.pnc,
                                pending.serialNumber,
                                pending.macAddress,
                                pending.ssid,
                            )
                        )
                    }
                } else {
                    // Outside a retry flow, the setup state is emitted a second time with the same
                    // arguments, after the loading event.
                    emitSetupState(collector, state, true)
                }
            }
            is AddNewAppliance -> processor.onAddNewAppliance(collector, state)
            else -> Unit
        }
    }
}
