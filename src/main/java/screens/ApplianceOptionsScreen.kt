package screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.care.actions.CareViewModel
import app.snackbar.SnackbarController
import commands.CommandEntry
import common.ApplianceContent
import control.SettingsAppliance
import labels.Labels

/**
 * The options screen of the care appliance that [viewModel] holds: the values of its own setting
 * (SettingsAppliance.optionSetting), the current one checked; picking one hands it to
 * [onOptionSelected]. An appliance that offers none shows a back button.
 */
@Composable
fun ApplianceOptionsScreen(
    modifier: Modifier?,
    viewModel: CareViewModel,
    navController: NavController,
    snackbar: SnackbarController,
    onOptionSelected: (CommandEntry) -> Unit,
) {
    ApplianceContent(viewModel) { appliance ->
        val setting = (appliance as? SettingsAppliance)?.optionSetting()
        if (setting != null) {
            SettingOptionsScreen(modifier, setting, navController, viewModel, snackbar, onOptionSelected)
        } else {
            Button(onClick = { navController.popBackStack() }, modifier = (modifier ?: Modifier).padding(16.dp)) {
                Text(Labels.forKey("Back"))
            }
        }
    }
}
