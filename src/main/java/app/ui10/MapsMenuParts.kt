package app.ui10

import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.screens2.core
import app.state.CoreState
import app.wellbeing.WellbeingDevice
import app.wellbeing.reducer.State
import menumodel.MenuItem

/*
 * The parts of the robot's maps menu (MenuItemBuilder.MapLimitDialog).
 */

/** The session slice of the app store's state: its core state (the account's appliances). */
val State.session: CoreState
    get() = core

/** The appliance [id] of the list, or null where the list lacks it. */
fun app.websocket.ApplianceListState.find(id: String): app.appliance.model.Appliance? = findAppliance(id)

/** The entries of a robot's maps menu. */
class MapsMenu(val items: List<MenuItem>)

/** A device that lists its maps as a menu. */
interface MapsMenuHolder {
    val mapsMenu: MapsMenu?
}

/** The maps menu of the device, where it lists one. */
val WellbeingDevice.mapInfo: MapsMenu?
    get() = (this as? MapsMenuHolder)?.mapsMenu

/** A maps menu entry is chosen: its action goes to the store. */
fun ActionViewModel.onMenuItemSelected(item: MenuItem, applianceId: String, navController: NavController) {
    dispatch(item.action)
}

/** The maps of the robot [device]: how many it may keep and where they are shown. */
class MapsMenuController(val device: WellbeingDevice) {
    /** The robot keeps as many maps as it can (the limit its texts name: four). */
    fun isMapLimitReached(): Boolean = (device.mapInfo?.items?.size ?: 0) >= MAP_LIMIT

    /** Shows the robot's maps. */
    fun openMaps(navController: NavController, device: WellbeingDevice) {
        navController.navigate("rvcMapsViewRoute/${device.id}")
    }

    private companion object {
        const val MAP_LIMIT = 4
    }
}

/** The maps controller of [device]. */
fun deviceController(device: WellbeingDevice): MapsMenuController = MapsMenuController(device)
