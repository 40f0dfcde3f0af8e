/*
 * Resets the filter lifetime of one dehumidifier and reports the outcome on two outputs: snackbar
 * effects go to the shared channel, while state updates go to the collector. The appliance is
 * first read from the app state. A progress callback on the request is switched on and off around
 * the remote reset call. Only after a successful call is a rebuilt appliance model emitted, so the
 * local state changes only when the remote reset succeeded.
 */
package app.appliance32

import app.appliance32.ApplianceActionController as ApplianceController
import app.api.keyOf
import app.core2.UpdateApplianceFromModel
import app.appliance32.DehumidifierTransforms as ApplianceMapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.wellbeing.reducer.Action2 as Action
import app.care.debugmenu.AppState
import wellbeing.DustFilterState
import wellbeing.FilterStatus
import wellbeing.WellbeingDehumidifier

class ResetFiltersAction(
    private val store: AppState,
    private val request: Action,
    private val applianceController: ApplianceController,
    private val channel: MutableSharedFlow<Any>,
) : suspend (FlowCollector<Action>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Action>) {
        // The request must be a ResetFilterLifetime; any other action makes this cast throw.
        val request = request as ResetFilterLifetime
        val deviceId = request.applianceId

        val appliance = store.coreState.applianceStore.appliances?.find { it.id == deviceId }
        // An unknown id, a null appliance list or a non-dehumidifier appliance ends the action
        // silently, with no progress, effect or update.
        if (appliance !is WellbeingDehumidifier) return

        request.progress(true)
        val response = applianceController.commandSender.resetFilterLifetime(deviceId)
        request.progress(false)

        // On failure the error snackbar is emitted and the return skips the model update, so the
        // stored filter state stays as it was.
        if (!response.success) {
            channel.emit(
                ResetFilterLifetimeEffect(
                    success = false,
                    message = keyOf("Snackbar_FiltersReset_Singular_Err"),
                    applianceId = deviceId
                )
            )
            return
        }

        channel.emit(
            ResetFilterLifetimeEffect(
                success = true,
                message = keyOf("Snackbar_FiltersReset_Singular"),
                applianceId = deviceId
            )
        )

        // A present dust filter is replaced by a fresh one in good state
        val dustFilter = appliance.dustFilter?.let { DustFilterState(FilterStatus.Good) }
        // If the appliance has no dust filter, the let is skipped and the transform is handed null
        // for it; otherwise it receives the Good state.
        collector.emit(
            UpdateApplianceFromModel(
                ApplianceMapper.applyApplianceTransformWithDefaults(
                    model = appliance,
                    dustFilter = { dustFilter },
                )
            )
        )
    }

}
