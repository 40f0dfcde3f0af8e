/*
 * Handles a zone power-mode change by sending an analytics event tagged with the Zones tab and the
 * chosen mode. It then dispatches SetPowerModeForZoneCleaning for that robot and zone, and the
 * captured recipients list travels with the command.
 */
package app.cleaning.ui

import app.actions2.ActionViewModel
import app.analytics4.ExpandedViewAnalytics
import wellbeing.CleaningMode
import app.connectivity2.TrackingDispatcher
import appliance.ZoneRvc
import app.tracking.screens.ScreenTab as TrackingScreen
import app.appliance32.SetPowerModeForZoneCleaning

internal class ZoneCommandAction(
    private val commandSender: TrackingDispatcher,
    private val analytics: ExpandedViewAnalytics,
    private val dispatcher: ActionViewModel,
    private val recipients: List<Any?>,
) : (String, String?, ZoneRvc, CleaningMode) -> Unit {
    override operator fun invoke(robotId: String, robotName: String?, zone: ZoneRvc, powerMode: CleaningMode) {
        commandSender.sendEvent(
            analytics.buildPowerModeEvent(
                tab = TrackingScreen.Zones,
                mode = powerMode,
            ),
        )
        // The event is sent before the dispatch, so it is already recorded even if dispatching the
        // command then throws.
        dispatcher.dispatch(
            command = SetPowerModeForZoneCleaning(
                robotId = robotId,
                robotName = robotName,
                zone = zone,
                cleaningMode = powerMode,
                recipients = recipients,
            ),
        )
    }
}
