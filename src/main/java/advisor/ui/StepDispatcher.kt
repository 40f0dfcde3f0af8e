/*
 * Runs the load that belongs to a given advisor step: clothing types or suggested settings for the
 * first, dirtiness for the second and suggested settings for the third.
 */
package advisor.ui

import app.navigation13.CareAdvisorStep
import navigation.CareAdvisorDestination as DirtinessScreen
import navigation.CareAdvisorDestination as SuggestedSettingsScreen
import app.appliance.model.ApplianceType

class StepDispatcher(
    private val step: AdvisorStep,
    private val viewModel: CareAdvisorViewModel
) {
    suspend operator fun invoke() {
        // Dispatches on the position of the step in AdvisorStep
        when (step.ordinal) {
            0 -> {
                val applianceType = viewModel.currentAppliance()?.type
                // Only WM and WD appliances load clothing types; any other type, or no appliance,
                // goes straight to suggested settings for the clothing type step.
                if (applianceType == ApplianceType.WM || applianceType == ApplianceType.WD) {
                    viewModel.loadClothingTypes()
                } else {
                    viewModel.loadSuggestedSettings(SuggestedSettingsScreen(CareAdvisorStep.CLOTHING_TYPE))
                }
            }

            1 -> viewModel.loadDirtiness(DirtinessScreen())

            2 -> viewModel.loadSuggestedSettings(SuggestedSettingsScreen(CareAdvisorStep.CLOTHING_DIRTINESS))
            else -> {}
        }
    }
}
