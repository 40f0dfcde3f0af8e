package water

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.appliance.model.Appliance
import app.care.actions.CareViewModel
import app.snackbar.SnackbarController
import commands.CommandEntry
import labels.Labels
import options.ApplianceOption
import screens.SettingOptionsScreen

/** An appliance with a water softener: [waterSoftenerSetting] is its softener level setting, null while it offers none. */
interface WaterSoftenerAppliance {
    fun waterSoftenerSetting(): ApplianceOption?
}

/** An appliance with a water hardness setting: [waterHardnessSetting] is that setting, null while it offers none. */
interface WaterHardnessAppliance {
    fun waterHardnessSetting(): ApplianceOption?
}

/**
 * The water softener screen of [appliance]: the values of its softener setting (the current one
 * checked; picking one hands it to [onOptionSelected]), and the button of [onPrimaryAction] (the
 * water hardness sync). Without a softener setting, the button and a back button
 * ([onSecondaryAction]).
 */
@Composable
fun WaterSoftenerSetting(
    navController: NavController,
    appliance: Appliance,
    viewModel: CareViewModel,
    snackbar: SnackbarController,
    onPrimaryAction: () -> Any?,
    onSecondaryAction: () -> Any?,
    onOptionSelected: (CommandEntry) -> Unit,
) {
    val setting = (appliance as? WaterSoftenerAppliance)?.waterSoftenerSetting()
    Column(Modifier.fillMaxSize()) {
        if (setting != null) {
            Column(Modifier.weight(1f)) {
                SettingOptionsScreen(null, setting, navController, viewModel, snackbar, onOptionSelected)
            }
        } else {
            Button(onClick = { onSecondaryAction() }, modifier = Modifier.padding(16.dp)) { Text(Labels.forKey("Back")) }
        }
        Button(onClick = { onPrimaryAction() }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(Labels.forKey("WaterHardnessSync"))
        }
    }
}

/**
 * The water hardness screen of [appliance]: the values of its hardness setting, the current one
 * checked; picking one hands it to [onOptionSelected]. Nothing to pick while it offers none.
 */
@Composable
fun WaterHardnessSetting(
    navController: NavController,
    appliance: Appliance,
    viewModel: CareViewModel,
    snackbar: SnackbarController,
    onOptionSelected: (CommandEntry) -> Unit,
) {
    val setting = (appliance as? WaterHardnessAppliance)?.waterHardnessSetting()
    if (setting != null) {
        SettingOptionsScreen(null, setting, navController, viewModel, snackbar, onOptionSelected)
    } else {
        Button(onClick = { navController.popBackStack() }, modifier = Modifier.padding(16.dp)) { Text(Labels.forKey("Back")) }
    }
}
