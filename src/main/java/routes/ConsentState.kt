package routes

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.consent.onboarding.PollenViewModel
import app.ui11.PollenViewModels

/** The pollen consent of the appliance the current entry names: its model; null where the entry names none. */
@Composable
fun consentState(navController: NavController): PollenViewModel? =
    PollenViewModels.rememberApplianceViewModel(navController)
