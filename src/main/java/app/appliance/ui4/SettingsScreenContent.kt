/*
 * Renders one water or rinse settings screen for an appliance by a fixed mode. Each screen is
 * paired with an OptionChangeHandler built with the matching mode, so changes are tracked and then
 * sent to the view model. Handlers are remembered and rebuilt only when their keys change, which
 * keeps the same instances across recompositions.
 */
package app.appliance.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.appliance13.ApplianceModel
import capabilities.ExtraRinseAppliance
import app.care.actions.CareViewModel
import app.appliance.model.Appliance
import screens.SettingOptionsScreen
import app.snackbar.SnackbarController
import app.connectivity2.TrackingDispatcher
import water.WaterHardnessSetting
import water.WaterSoftenerSetting

// mode 0: water elneto, 1: extra rinse default, other: water hardness
class SettingsScreenContent(
    private val navController: NavHostController,
    private val viewModel: CareViewModel,
    private val callbacks: SnackbarController,
    private val analytics: TrackingDispatcher,
    private val mode: Int
) {
    @Composable
    operator fun invoke(appliance: ApplianceModel) {
        when (mode) {
            0 -> {
                val elnetoAppliance = appliance as Appliance
                // The two NavigationAction instances differ only in their last argument, 0 or 1,
                // and are passed as the screen's primary and secondary actions; both are recreated
                // when the nav controller or appliance changes.
                val onPrimaryAction = remember(navController, appliance) { NavigationAction(navController, appliance, 0) }
                val onSecondaryAction = remember(navController, appliance) { NavigationAction(navController, appliance, 1) }
                val optionCallbacks = remember(analytics, appliance, viewModel) {
                    OptionChangeHandler(analytics, appliance, viewModel, 0)
                }
                WaterSoftenerSetting(
                    navController,
                    elnetoAppliance,
                    viewModel,
                    callbacks,
                    onPrimaryAction,
                    onSecondaryAction,
                    optionCallbacks
                )
            }
            1 -> {
                // Unchecked cast: an appliance that is not an ExtraRinseAppliance throws here.
                val extraRinseSetting = (appliance as ExtraRinseAppliance).extraRinseSetting()
                val optionCallbacks = remember(analytics, appliance, viewModel) {
                    OptionChangeHandler(analytics, appliance, viewModel, 1)
                }
                SettingOptionsScreen(null, extraRinseSetting, navController, viewModel, callbacks, optionCallbacks)
            }
            else -> {
                val hardnessAppliance = appliance as Appliance
                val optionCallbacks = remember(analytics, appliance, viewModel) {
                    // The else branch passes mode 2, which OptionChangeHandler treats as water
                    // hardness in its own else branch.
                    OptionChangeHandler(analytics, appliance, viewModel, 2)
                }
                WaterHardnessSetting(navController, hardnessAppliance, viewModel, callbacks, optionCallbacks)
            }
        }
    }
}
