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
import app.map.cleaning.RenameMapAction
import app.state.CoreState
import app.text.TextFormatter
import app.ui11.coreState
import app.wellbeing.reducer.State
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

/** The robot's maps are fetched again when its map name screen opens. */
fun ActionViewModel.loadMap(device: MapCapableDevice, map: MapInfo) {
    dispatch(RefreshMapsEvent(device.id))
}

/**
 * The body of the map name screen: the name field over [name] and the save button, usable while
 * [canSave]; saving renames the robot's map and, once done, runs [onSaveNewMapSuccess] and leaves.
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
                        if (done) {
                            onSaveNewMapSuccess()
                            navController.popBackStack()
                        }
                    }
                )
            },
        ) {
            Text(formatter.resolve(textKey("Save_Button")))
        }
    }
}
