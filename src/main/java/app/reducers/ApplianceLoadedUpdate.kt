package app.reducers

import app.ac.commands.ApplianceController
import app.brightness.FanLevel
import fr.ApplianceData
import app.control.ApplianceState
import app.control.SaveViewModel
import app.mapping2.HobOverlayResolver
import checkout.SettingsService

/**
 * The save screen's state once its appliance was read, with the helpers built for that appliance
 * ([overlayResolver], [controller], [settingsService]): loading ends and the fan tile shows the
 * hood's fan as on unless its level is OFF or UNKNOWN.
 */
class ApplianceLoadedUpdate(
    val appliance: ApplianceData,
    val owner: SaveViewModel,
    val overlayResolver: HobOverlayResolver,
    val controller: ApplianceController,
    val settingsService: SettingsService,
) : (ApplianceState) -> ApplianceState {
    override fun invoke(state: ApplianceState): ApplianceState =
        state.copy(isLoading = false, fanOn = appliance.options.fanSpeed.let { it != FanLevel.OFF && it != FanLevel.UNKNOWN })
}
