package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.capabilities2.WellbeingAc
import app.care.acsnooze.AcSnoozeViewModel
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarController
import app.websocket.ApplianceListState
import appliance.SoundSetting
import kotlinx.coroutines.flow.StateFlow
import oneapp.border.Brand2
import app.wellbeing.reducer.State as StoreState

/** A state flow is already read-only: the flow itself. */
fun <T> StateFlow<T>.asStateFlow(): StateFlow<T> = this

/** The core slice of the app store's state (the store holds the whole AppState). */
val StoreState.coreState
    get() = (this as AppState).coreState

/** The appliance with [id] in the list, if any. */
fun ApplianceListState.find(id: String) = findAppliance(id)

/** The sound setting of the air conditioner: the SoundSetting that its sound volume names, if any. */
val WellbeingAc.soundSetting: SoundSetting?
    get() = SoundSetting.entries.firstOrNull { it.name == soundVolume.name }

/** The brand's identifier: its name in lower case ("aeg", "frigidaire" ...). */
val Brand2.identifier: String
    get() = name.lowercase()

/** Shows [message] in the controller's snackbar host. */
suspend fun SnackbarController.showMessage(message: String) {
    snackbarHostState.showSnackbar(message)
}

/** The appliance sounds switch: on while the sounds are not off; a change flips [isSoundOff]. */
@Composable
fun ApplianceSoundsContent(
    labelResolver: LabelResolver,
    viewModel: ActionViewModel,
    applianceId: String,
    isSoundOff: MutableState<Boolean>,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = labelResolver.getString(Keys.keyOf("Menuitem_ApplianceSounds")), style = MaterialTheme.typography.titleMedium)
            Text(text = labelResolver.getString(Keys.keyOf("ApplianceSounds_Body")), style = MaterialTheme.typography.bodyMedium)
        }
        Switch(checked = !isSoundOff.value, onCheckedChange = { isSoundOff.value = !it })
    }
}

/**
 * The one-off effects of the snooze screen: its messages go to [onMessage]. The snooze view model
 * of this version sends none, so nothing is collected.
 */
@Composable
fun AcSnoozeEffects(viewModel: AcSnoozeViewModel, onMessage: suspend (String) -> Unit) {
}

/** The snooze screen's bottom bar: a button that closes the screen. */
@Composable
fun AcSnoozeBottomBar(viewState: Any?, viewModel: AcSnoozeViewModel, navController: NavController) {
    Button(onClick = { navController.popBackStack() }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = "")
    }
}

/** The snooze screen's body: the snooze state as its view model gives it. */
@Composable
fun AcSnoozeContent(viewState: Any?) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = viewState?.toString().orEmpty(), style = MaterialTheme.typography.bodyMedium)
    }
}
