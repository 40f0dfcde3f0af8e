package app.coldstorage2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import app.appliance32.SettingRange
import app.care.debugmenu.AppState
import app.coldstorage.BoostMode
import app.coldstorage.CavityType
import app.coldstorage.FilterInfo
import app.coldstorage.FilterMedium
import app.coldstorage.FridgeAppliance
import app.coldstorage.FridgeCavity
import app.coldstorage.PowerState
import app.connectivity2.LabelResolver
import app.coroutine.timed.RemoteHeader
import app.coroutine.timed.RemoteMessage
import app.coroutine.timed.RemoteStepper
import app.coroutine.timed.RemoteTitle
import app.coroutine.timed.RemoteValueRow
import app.fridge.control.AirFilterResetFinished
import app.fridge.control.BuildAndSendCommand
import app.fridge.control.CommandError
import app.fridge.control.ProcessBoostModeCommand
import app.fridge.control.ProcessTemperatureCommand
import app.fridge.control.SendResetFilterCommand
import app.fridge.control.TemperatureUpdateFinished
import app.fridge.control.WaterFilterResetFinished
import app.store.viewmodel.StoreViewModelFactory
import app.viewmodel2.FlowViewModel
import componentvalue.OptionKey
import kotlinx.coroutines.flow.merge
import org.koin.compose.koinInject

/**
 * The fridge's expanded screen (route "appliance_card_expanded/fridgeExpandedViewRoute/{id}"),
 * which the tree lacks beside its view model [FridgeRemoteViewModel], in its
 * plainest working form: the store's fridge (the selected appliance) with each cavity's target
 * temperature ("-" and "+" within the cavity's range send ProcessTemperatureCommand) and its boost
 * (super cool / super freeze: ProcessBoostModeCommand starts it; a running boost opens the tree's
 * running boost screen, "fridgeRunningBoostMode{ChillCavity,FreezerCavity}Route/{id}", whose stop
 * sends the same command), the holiday mode (the vacation mode's
 * command), chill drinks (opens "chillDrinksExpandedViewRoute/{id}"), the air and water filters'
 * state with their reset (SendResetFilterCommand; the state opens the filter's screen,
 * "fridgeFilterViewRoute/{Air,Water}"), and the view model's switches and footnote. The
 * fridge middleware (app.fridge.control.ApplianceSettingsSync) sends each command; a command it
 * reports failed shows "snackbar_save_failed".
 */
@Composable
fun FridgeRemoteScreen(actionViewModel: ActionViewModel, navController: NavController) {
    val labels = koinInject<LabelResolver>()
    val store = koinInject<FlowViewModel>()
    val viewModel: FridgeRemoteViewModel = viewModel(factory = StoreViewModelFactory(actionViewModel))
    val state by store.state.collectAsState()
    val message = remember { mutableStateOf<TextKey?>(null) }
    LaunchedEffect(Unit) {
        merge(store.effects, store.events).collect { event ->
            val result = when (event) {
                is TemperatureUpdateFinished -> event.result
                is AirFilterResetFinished -> event.result
                is WaterFilterResetFinished -> event.result
                else -> null
            }
            if (result is CommandError) message.value = Keys.keyOf("snackbar_save_failed")
        }
    }
    val fridge = (state as? AppState)?.floorplanState ?: return
    val ui = viewModel.uiState
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        RemoteTitle(fridge.name)
        FridgeCavityRows(labels, actionViewModel, fridge.chillCavity, CavityType.ChillCavity, "ColdStorage_Fridge_Title", BoostMode.ExtraCool, message) {
            navController.navigate("fridgeRunningBoostModeChillCavityRoute/${fridge.id}")
        }
        FridgeCavityRows(labels, actionViewModel, fridge.freezerCavity, CavityType.FreezerCavity, "ColdStorage_Freezer_Title", BoostMode.ExtraFreeze, message) {
            navController.navigate("fridgeRunningBoostModeFreezerCavityRoute/${fridge.id}")
        }
        RemoteMessage(labels, message)
        RemoteHeader(labels.getString("Remote_Mode_Title"))
        val holidayOn = fridge.vacationMode == PowerState.ON
        RemoteValueRow(labels.getString("ColdStorage_HolidayMode_Title"), labels.getString(if (holidayOn) "General_On" else "General_Off")) {
            actionViewModel.dispatch(BuildAndSendCommand(OptionKey.VacationHolidayMode.key, if (holidayOn) PowerState.OFF.name else PowerState.ON.name))
        }
        RemoteValueRow(labels.getString("ColdStorage_ChillDrinks_Header"), ">") {
            navController.navigate("chillDrinksExpandedViewRoute/${fridge.id}")
        }
        ui.isChildLockOn?.let { RemoteValueRow(labels.getString("ChildLock_Title"), labels.getString(if (it) "General_On" else "General_Off")) }
        FridgeFilterRows(labels, actionViewModel, navController, fridge.airFilter, FilterMedium.Air, "AirFilter_Title", fridge.reported(OptionKey.FridgeAirFilterState))
        FridgeFilterRows(labels, actionViewModel, navController, fridge.waterFilter, FilterMedium.Water, "ColdStorage_WaterFilter_Title", fridge.reported(OptionKey.FridgeWaterFilterState))
        if (ui.footnote.isNotBlank()) Text(ui.footnote, modifier = Modifier.padding(top = 16.dp))
    }
}

/** The value the fridge reports for the component [key] (a filter's state: "GOOD", "CHANGE" ...), as its components hold it. */
private fun FridgeAppliance.reported(key: OptionKey): String? =
    (componentsManager.getComponents()[key.key] as? componentvalue.EcpApplianceComponent)?.getCurrentValue()?.toString()

/** The range a cavity's target temperature may be set in (its settings' bounds and step). */
fun FridgeCavity.targetRange(): SettingRange =
    SettingRange(temperatureData.minTemperature.value(), temperatureData.maxTemperature.value(), temperatureData.temperatureStep.coerceAtLeast(1))

@Composable
private fun FridgeCavityRows(
    labels: LabelResolver,
    actions: ActionViewModel,
    cavity: FridgeCavity?,
    type: CavityType,
    titleKey: String,
    boost: BoostMode,
    message: androidx.compose.runtime.MutableState<TextKey?>,
    openRunningBoost: () -> Unit,
) {
    cavity ?: return
    RemoteHeader(labels.getString(titleKey))
    RemoteStepper(
        labels.getString("TargetTemperature_Long_Header"), cavity.temperatureData.temperature.value(), "°",
        cavity.targetRange(), type.name, message,
    ) { actions.dispatch(ProcessTemperatureCommand(type, it)) }
    val boosting = cavity.boostModeState == PowerState.ON
    RemoteValueRow(labels.getString(boost.boostModeTitle), labels.getString(if (boosting) "General_On" else "General_Off")) {
        if (boosting) openRunningBoost() else actions.dispatch(ProcessBoostModeCommand(boost))
    }
}

@Composable
private fun FridgeFilterRows(labels: LabelResolver, actions: ActionViewModel, navController: NavController, filter: FilterInfo?, medium: FilterMedium, titleKey: String, state: String?) {
    filter ?: return
    RemoteHeader(labels.getString(titleKey))
    // The filter's life left and the state the fridge reports ("GOOD", "CHANGE"); it opens its filter screen (the route the appliance settings open for it).
    RemoteValueRow(filter.statusText.orEmpty(), state ?: filter.remainingLifeText.orEmpty()) {
        navController.navigate("fridgeFilterViewRoute/$medium")
    }
    RemoteValueRow(labels.getString("ResetFilter_Button"), "") { actions.dispatch(SendResetFilterCommand(medium, false)) }
}
