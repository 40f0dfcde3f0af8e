package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.textKey
import app.core.Translator
import app.events.RefreshMapsEvent
import app.screens2.name
import cleaning.lorlaTor
import app.map.cleaning.RenameMapAction
import app.state.CoreState
import app.text.TextFormatter
import app.ui11.coreState
import app.wellbeing.reducer.State
import kotlinx.coroutines.launch
import app.websocket.ApplianceListState
import forms.NameFieldController
import maps.MapInfo
import robot.MapCapableDevice

/*
 * The parts of the robot's map name screen (MapScreenHelpers.MapRenameScreen).
 */

/** The home slice of the app store's state: its core state (the account's appliances). */
val State.home: CoreState
    get() = coreState

/** The account's appliances, under the name the map screens read them by. */
val CoreState.devices: ApplianceListState
    get() = applianceListState

/** The appliance [id] of the list, or null where the list lacks it. */
fun ApplianceListState.findById(id: String): app.appliance.model.Appliance? = findAppliance(id)

/**
 * The robot's maps are fetched again when its map name screen opens, and [map] becomes the map
 * editor's selected map (app.map.cleaning.LoadMapAction), the one that the rename renames.
 */
fun ActionViewModel.loadMap(device: MapCapableDevice, map: MapInfo) {
    dispatch(RefreshMapsEvent(device.id))
    // The store's robot lists its stored maps by name (app.ui10 mapCapable): the map's id is that of its map group.
    val robot = state.value.home.devices.findById(device.id) as? cleaning.ApplianceWrapper
    val mapId = map.id.toIntOrNull() ?: robot?.lorlaTor?.groups?.firstOrNull { it.name == map.name }?.id
    dispatch(app.map.cleaning.LoadMapAction(app.map.cleaning.MapDataDto(mapId, map.name)))
}

/**
 * The body of the map name screen: the name field over [name] and the save button, usable while
 * [canSave]; saving renames the robot's map and, once done, runs [onSaveNewMapSuccess] (which leaves the screen).
 */
@Composable
fun MapNameForm(
    formatter: TextFormatter,
    canSave: Boolean,
    map: MapInfo,
    viewModel: ActionViewModel,
    device: MapCapableDevice,
    onSaveNewMapSuccess: () -> Unit,
    translator: Translator,
    fieldController: NameFieldController,
    navController: NavController,
    name: MutableState<String>,
) {
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().focusRequester(fieldController.focusRequester),
        )
        Button(
            enabled = canSave,
            onClick = {
                viewModel.dispatch(
                    RenameMapAction(device.id, name.value.trim()) { _, done ->
                        // The store's handler reports from its own thread; the screen leaves on the main one.
                        if (done) scope.launch { onSaveNewMapSuccess() }
                    }
                )
            },
        ) {
            Text(formatter.resolve(textKey("Save_Button")))
        }
    }
}
