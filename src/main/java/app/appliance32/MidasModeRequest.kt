package app.appliance32

import app.care.debugmenu.AppState
import cleaning.ApplianceWrapper
import device.RobotMapDetails
import wellbeing.WellbeingStateBase

/** Switches robot [applianceId] to Midas mode [midasMode] (its wire name) and loads its map (SetMidasMode). */
data class MidasModeRequest(
    val applianceId: String,
    val midasMode: String,
) : ApplianceCommand()

/** [WellbeingRvcMiddleware.findWellbeingRvc] under the store's name for the state. */
fun WellbeingRvcMiddleware.findWellbeingRvc(store: AppState, applianceId: String): WellbeingStateBase? =
    findWellbeingRvc(state = store, applianceId = applianceId)

/** The map the robot shows now: a robot's loaded map (cleaning.ApplianceWrapper.mapDetails), else none. */
fun WellbeingStateBase.currentMap(): RobotMapDetails? = (this as? ApplianceWrapper)?.mapDetails
