package app.ota

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.core2.SelectAppliance
import app.core2.StartOTA
import app.screens2.ApplianceUpdateScreen
import app.ui11.composeInline
import app.viewmodel2.FlowViewModel
import firmware.FirmwareFeatureManager
import org.koin.compose.koinInject
import whatsnew.WhatsNewOtaEffect

/*
 * The firmware update screens that the tree lacks, in their plainest working form: the
 * appliances that have a firmware update, on the account's firmware updates screen; the what's-new screen of
 * the selected appliance (the tree's app.screens2.ApplianceUpdateScreen) with its update button; the
 * appliance whose update runs, with the update state it reports.
 */

/**
 * The appliances of the store that have a firmware update (firmware.FirmwareFeatureManager.updates), each
 * with the version it installs; a tap selects the appliance and opens its what's-new screen
 * ([WhatsNewOtaEffect]).
 */
@Composable
fun FirmwareUpdateList(viewModel: ActionViewModel) {
    val manager = koinInject<FirmwareFeatureManager>()
    val updates by manager.updates.collectAsState()
    val appliances = (viewModel.store.currentState as? AppState)?.coreState?.applianceListState?.appliances.orEmpty()
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
        val listed = updates.byApplianceId.mapNotNull { (id, update) -> appliances.firstOrNull { it.id == id }?.let { it to update } }
        for ((appliance, update) in listed) {
            val id = appliance.id
            Column(
                modifier = Modifier.fillMaxWidth().testTag("FirmwareUpdate $id").clickable {
                    viewModel.store.dispatch(SelectAppliance(id))
                    viewModel.store.dispatch(WhatsNewOtaEffect)
                }.padding(16.dp),
            ) {
                Text(text = appliance.name, style = MaterialTheme.typography.bodyLarge)
                update.version?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
            }
        }
    }
}

/** The list of [FirmwareUpdateList] in the compiled form that the Java screens call it in. */
object FirmwareUpdateLists {
    @JvmStatic
    fun show(viewModel: ActionViewModel, composer: Composer, changed: Int) {
        composeInline(composer, changed) { FirmwareUpdateList(viewModel) }
    }
}

/**
 * The what's-new screen of [appliance]'s firmware update: the tree's ApplianceUpdateScreen with the update's
 * release notes (app.state.CoreState.firmwareUpdates); its update button starts the update ([StartOTA])
 * and then [onStarted] runs.
 */
@Composable
fun WhatsNewScreen(appliance: Appliance, navController: NavHostController, onStarted: () -> Unit) {
    val store = koinInject<FlowViewModel>()
    ApplianceUpdateScreen(
        navController = navController,
        showSnackBar = { _, _ -> },
        appliance = appliance,
        showApplianceReleaseNotes = true,
        onStartUpdate = {
            store.dispatch(StartOTA(appliance.id))
            onStarted()
        },
    )
}

/** The appliance whose firmware update runs: its name and the update state it reports (firmware.FirmwareFeatureManager.states). */
@Composable
fun UpdatingApplianceScreen(appliance: Appliance) {
    val manager = koinInject<FirmwareFeatureManager>()
    val states by manager.states.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = appliance.name, style = MaterialTheme.typography.titleMedium)
        states[appliance.id]?.let { Text(text = it.name, style = MaterialTheme.typography.bodyLarge) }
    }
}

/** The screens above in the compiled form that the written-out destination bodies (app.navigation4.ComposeLambda) call them in. */
object FirmwareUpdateRoutes {
    @JvmStatic
    fun updating(device: Any, composer: Composer, changed: Int) {
        if (device is Appliance) composeInline(composer, changed) { UpdatingApplianceScreen(device) }
    }
}
