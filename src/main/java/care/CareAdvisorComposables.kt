@file:JvmName("CareAdvisorComposables")
package care

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * CareAdvisorStep in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key, with a back button through the controller.
 */
@Suppress("UNUSED_PARAMETER")
fun CareAdvisorStep(
    viewModel: advisor.ui.CareAdvisorViewModel,
    navController: androidx.navigation.NavController,
    step: advisor.ui.AdvisorStep,
    flag: Boolean,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("CareAdvisorStep", navController, composer, changed)
}
