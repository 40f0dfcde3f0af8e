@file:JvmName("ApplianceListComposables")
package widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * ApplianceList in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key, with a back button through the controller.
 */
@Suppress("UNUSED_PARAMETER")
fun ApplianceList(
    appliances: List<*>,
    flag: Boolean,
    navController: androidx.navigation.NavController,
    robot: wellbeing.ListItemState,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ApplianceList", navController, composer, changed)
}
