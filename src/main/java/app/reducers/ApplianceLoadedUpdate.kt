package app.reducers

import app.ac.commands.ApplianceController
import fr.ApplianceData
import app.control.ApplianceState
import app.control.SaveViewModel
import app.mapping2.HobOverlayResolver
import checkout.SettingsService

/**
 * The save screen's state once its appliance was read, with the helpers built for that appliance
 * ([overlayResolver], [controller], [settingsService]): loading ends; the screen state holds
 * nothing else.
 */
class ApplianceLoadedUpdate(
    val appliance: ApplianceData,
    val owner: SaveViewModel,
    val overlayResolver: HobOverlayResolver,
    val controller: ApplianceController,
    val settingsService: SettingsService,
) : (ApplianceState) -> ApplianceState {
    override fun invoke(state: ApplianceState): ApplianceState = state.copy(isLoading = false)
}
