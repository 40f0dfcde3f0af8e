package app.kitchen

import advisor.ui.AdvisorStep
import advisor.ui.CareAdvisorViewModel
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * The care advisor's step screen (ApplianceScreens.ApplianceScreen) under the name that the
 * navigation's destinations call it by: one selector screen per advisor step, with the close button
 * shown when [revealAppliance] is set.
 */
@Composable
fun ApplianceScreens.Companion.MovieSelectorScreen(
    viewModel: CareAdvisorViewModel,
    navController: NavController,
    screenType: AdvisorStep,
    revealAppliance: Boolean,
) = ApplianceScreens.ApplianceScreen(viewModel, navController, screenType, revealAppliance)
