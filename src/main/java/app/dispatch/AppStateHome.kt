package app.dispatch

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.websocket.ApplianceListState

/** The home's part of the app state: the account's appliances. */
class AppHome(val appliances: HomeApplianceList)

/** The account's appliances as the home reads them: the list, one by id, the selected one. */
class HomeApplianceList(private val list: ApplianceListState) {
    val items: List<Appliance>?
        get() = list.appliances

    fun findById(id: String?): Appliance? = list.findAppliance(id)

    fun find(id: String?): Appliance? = list.findAppliance(id)

    fun selected(): Appliance? = list.selectedAppliance()
}

/** The home's part of the app state, read from the appliance list the core state keeps. */
val AppState.home: AppHome
    get() = AppHome(HomeApplianceList(applianceListState))
