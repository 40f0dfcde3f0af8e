package app.coldstorage3

import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.coldstorage.CavityMode
import app.coldstorage.CavityType
import app.coldstorage.FridgeAppliance
import app.fridge.control.BuildAndSendCommand
import app.fridge.control.FreezerConvertibleStateUpdateFinished
import app.fridge.control.ProcessTemperatureCommand
import app.fridge.control.TemperatureUpdateFinished
import app.viewmodel2.FlowViewModel
import componentvalue.OptionKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

// The fridge data and commands of the app store, as the temperature sheet's view model reads them.

/** The app store's data sources. */
internal class StoreRepository(private val store: FlowViewModel) {
    val coldStorage: ColdStorage get() = ColdStorage(store)
}

/** The fridge of the app store. */
internal class ColdStorage(store: FlowViewModel) {
    /** The fridge the app shows, each time the app's state changes. */
    val applianceFlow: Flow<FridgeAppliance> = store.state.mapNotNull { (it as? AppState)?.floorplanState }

    /** The fridge's setting updates that finished (temperature or convertible use). */
    val eventFlow: Flow<Any> = store.effects.filter {
        it is TemperatureUpdateFinished || it is FreezerConvertibleStateUpdateFinished
    }
}

/** The app store's data sources. */
internal val ActionViewModel.repository: StoreRepository get() = StoreRepository(dispatcher)

/** Sends the temperature [temperature] of the cavity [cavityType] to the fridge. */
internal fun ActionViewModel.setCavityTemperature(cavityType: CavityType, temperature: Int) =
    dispatch(ProcessTemperatureCommand(cavityType, temperature))

/** Sends the use [mode] of the convertible cavity to the fridge (its name; none: null). */
internal fun ActionViewModel.setConvertibleMode(mode: CavityMode?) =
    dispatch(BuildAndSendCommand(OptionKey.FreezerConvertibleState.key, mode?.name))
