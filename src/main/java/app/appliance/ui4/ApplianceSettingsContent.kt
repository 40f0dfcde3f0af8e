/*
 * Picks one settings screen for an appliance by a fixed mode and renders it, casting the appliance
 * to the type that screen needs. Each branch remembers an OptionCallbacks keyed on the view model,
 * so selections reach CareViewModel.onOptionSelected.
 */
package app.appliance.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.appliance13.ApplianceModel
import app.care.actions.CareViewModel
import control.SettingsAppliance
import app.appliance.model.Appliance
import screens.ApplianceSoundsSetting
import screens.SettingOptionsScreen
import settings.SettingProvider
import app.snackbar.SnackbarController
import app.connectivity2.localizedText

// mode 0: appliance sounds, 1: optional setting of the appliance, other: setting of a setting provider
class ApplianceSettingsContent(
    private val navController: NavHostController,
    private val viewModel: CareViewModel,
    private val callbacks: SnackbarController,
    private val mode: Int
) {
    @Composable
    operator fun invoke(appliance: ApplianceModel) {
        when (mode) {
            0 -> {
                // Unchecked cast: in mode 0 an appliance that is not an Appliance throws
                // ClassCastException during composition.
                val soundsAppliance = appliance as Appliance
                val title = localizedText("Menuitem_ApplianceSounds")
                val commands = remember(viewModel) { OptionCallbacks(viewModel) }
                ApplianceSoundsSetting(null, navController, viewModel, soundsAppliance, title, callbacks, commands)
            }

            1 -> {
                // Safe cast: in mode 1 nothing is rendered if the appliance is not a
                // SettingsAppliance or its optionSetting() is null.
                val settingsConfig = (appliance as? SettingsAppliance)?.optionSetting()
                if (settingsConfig != null) {
                    val commands = remember(viewModel) { OptionCallbacks(viewModel) }
                    SettingOptionsScreen(null, settingsConfig, navController, viewModel, callbacks, commands)
                }
            }

            else -> {
                // Unlike mode 1, this cast is unchecked, so an appliance that is not a
                // SettingProvider throws here.
                val settingsConfig = (appliance as SettingProvider).setting()
                val commands = remember(viewModel) { OptionCallbacks(viewModel) }
                SettingOptionsScreen(null, settingsConfig, navController, viewModel, callbacks, commands)
            }
        }
    }
}
