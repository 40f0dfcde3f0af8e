package app.viewmodel2

import app.care.debugmenu.AppState
import app.coldstorage.FridgeAppliance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** The fridge the screens show (the app state's floor plan state), once the store knows one. */
val FlowViewModel.melroZaFlow: Flow<FridgeAppliance>
    get() = state.map { (it as? AppState)?.floorplanState }.filterNotNull()

/** The store's state, collected by the screens that refresh on every change of it. */
val FlowViewModel.settingsFlow: Flow<Any?>
    get() = state
