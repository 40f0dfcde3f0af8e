@file:JvmName("ApplianceDetailScreens")
package app.ui10

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * ApplianceTitle in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key, with a back button through the controller.
 */
@Suppress("UNUSED_PARAMETER")
fun ApplianceTitle(
    title: String,
    viewModel: app.main.MainViewModel,
    navController: androidx.navigation.NavController,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ApplianceTitle", navController, composer, changed)
}

/**
 * MelroZa in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun MelroZa(
    modifier: androidx.compose.ui.Modifier,
    appliance: app.appliance.ApplianceState,
    color: app.map.Color2,
    device: app.device.DeviceInfo,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("MelroZa", null, composer, changed)
}

/**
 * ApplianceOverview in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun ApplianceOverview(
    appliance: app.appliance.ApplianceState,
    viewModel: app.main.MainViewModel,
    state: app.state.ScreenState,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ApplianceOverview", null, composer, changed)
}
