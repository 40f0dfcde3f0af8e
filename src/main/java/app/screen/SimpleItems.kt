package app.screen

import app.appliance.model.Appliance
import app.care.debugmenu.AppState

/**
 * The account's appliances in the store's state [state] (each with its name and id), as the
 * products screen lists them; null while the list has not been loaded.
 */
fun Any?.asSimpleItems(): List<Appliance>? = (this as? AppState)?.coreState?.applianceListState?.appliances
