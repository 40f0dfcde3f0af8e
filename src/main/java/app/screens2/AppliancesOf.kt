package app.screens2

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.ui10.ScreenHelpers

/** The account's appliances in [state] (as ScreenHelpers.getItems reads them), as the routine sync reads them. */
fun appliancesOf(state: AppState): List<Appliance>? = ScreenHelpers.getItems(state)
