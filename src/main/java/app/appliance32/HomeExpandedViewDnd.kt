/*
 * Switches do-not-disturb on a robot cleaner optimistically. The new flag is dispatched into local
 * state first, an analytics event is logged, and then the remote request is sent. A failed
 * response dispatches the earlier flag again. The lookup through findWellbeingRvc must yield an
 * ApplianceWrapper, otherwise nothing happens.
 */
package app.appliance32

import app.analytics.AnalyticsEvent
import app.analytics4.ExpandedViewAnalytics
import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import app.core2.UpdateApplianceFromModel
import app.wellbeing.network.DndCommand
import cleaning.ApplianceWrapper
import app.ui11.applyApplianceCode
import caldatia.putApplianceIdentifier
import caldatia.updateAppliance
import app.ac.commands.ApplianceController as ApplianceServiceFacade

class HomeExpandedViewDnd(
    private val applianceStateRepository: WellbeingRvcMiddleware,
    private val melroZaFactoryRepository: AppState,
    private val remoteService: ApplianceServiceFacade,
    private val trackingDispatcher: TrackingDispatcher,
) : UseCase<SetDndMode>() {

    override suspend fun invoke(action: SetDndMode, dispatch: DispatchBlock) {
        val wellbeingApp =
            applianceStateRepository.findWellbeingRvc(
                state = melroZaFactoryRepository,
                applianceId = action.applianceId,
            ) as? ApplianceWrapper
                ?: return

        // Read before the optimistic update so the failure path can put it back; it is null when
        // dockStatus is null.
        val oldDndModeEnabled = wellbeingApp.dockStatus?.dndModeEnabled
        val newDndModeEnabled = action.isEnabled

        val updatedAppliance = wellbeingApp.updateAppliance(
            rvc = { it.copy(dockStatus = it.dockStatus?.copy(dndModeEnabled = newDndModeEnabled)) }
        )

        // Dispatched before the network call, so the UI shows the new value while the request is
        // in flight.
        dispatch(UpdateApplianceFromModel(updatedAppliance))

        val expandedViewAnalytics = ExpandedViewAnalytics()
        val event = AnalyticsEvent(
            4,
            "Home_ExpandedView_[applianceCode]",
            mapOf("DND" to if (newDndModeEnabled) "ON" else "OFF"),
        )
        // The appliance code and identifier come from the analytics selection, not from the
        // appliance being changed here.
        val applianceSelection = expandedViewAnalytics.applianceSelection
        event.applyApplianceCode(applianceSelection.selectedAppliance())
        event.putApplianceIdentifier(applianceSelection.selectedAppliance())
        trackingDispatcher.logTracking(event)

        val response = remoteService.setDndMode(action.applianceId, DndCommand(newDndModeEnabled))
        // The rollback is built from wellbeingApp, the snapshot taken before the first dispatch,
        // with only dndModeEnabled reset.
        if (!response.success) {
            // Restore the previous DND value when the request fails
            dispatch(
                UpdateApplianceFromModel(
                    wellbeingApp.updateAppliance(
                        rvc = { it.copy(dockStatus = it.dockStatus?.copy(dndModeEnabled = oldDndModeEnabled)) }
                    )
                )
            )
        }
    }
}
