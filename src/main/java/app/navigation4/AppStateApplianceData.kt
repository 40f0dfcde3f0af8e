package app.navigation4

import app.appliance13.ApplianceModel
import app.care.debugmenu.AppState

/**
 * The appliance view of [AppState] that the feed route's weight-guide screen reads
 * (NavGraphLambda kind 5): the appliance the screens work on now, or null.
 */
class AppStateApplianceData(val selected: SelectedAppliance?)

/** The selected [appliance] and its [details]. */
class SelectedAppliance(val appliance: ApplianceModel, val details: SelectedApplianceDetails)

/**
 * The selected appliance's details: [weightGuide] is null, as nothing in the app state gives an
 * appliance's weight guide (placeholder); the screen then draws nothing.
 */
class SelectedApplianceDetails(val weightGuide: Any? = null)

val AppState.applianceData: AppStateApplianceData
    get() = AppStateApplianceData(applianceModel?.let { SelectedAppliance(it, SelectedApplianceDetails()) })
