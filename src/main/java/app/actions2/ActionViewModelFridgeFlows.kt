package app.actions2

import app.care.debugmenu.AppState
import app.coldstorage.DrinksTimerState
import app.coldstorage.FridgeAppliance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/* The fridge flows of the app's state that the fridge screens combine, read through the store's view model. */

/** The fridge the app's state shows (the floorplan's fridge), each time it changes; nothing while none is shown. */
val ActionViewModel.appliance: Flow<FridgeAppliance>
    get() = state.map { (it as AppState).getFloorplanState() }.filterNotNull().distinctUntilChanged()

/** The drinks timer of that fridge; the empty timer while it reports none. */
val ActionViewModel.fridgeDrinkState: Flow<DrinksTimerState>
    get() = appliance.map { it.chillDrinksData ?: DrinksTimerState() }.distinctUntilChanged()

/** The fridge's connection to the cloud. */
val ActionViewModel.connectionState: Flow<*>
    get() = appliance.map { it.connectionState }.distinctUntilChanged()

/** The fridge's connection status (the same connection, under the name the screen's event flow gives it). */
val ActionViewModel.connectionStatus: Flow<*>
    get() = connectionState
