package app.common

import app.screens2.StepProgress
import app.setup.ApplianceSetupScreen
import app.setup2.ApplianceState

/*
 * What the onboarding stepper panel (app.ui10.OnboardingUiHelpers) reads of the appliance setup.
 */

/** The panel shows the setup's step indicator while the setup is one that shows its steps. */
fun hasStepIndicator(state: ApplianceState): Boolean = isStepsIndicatorVisible(state)

/** Where the setup stands at [step]: its step of the setup's number of steps. */
fun stepProgress(step: ApplianceSetupScreen): StepProgress {
    val progress = progressStateOf(step)
    return StepProgress(progress.progress, progress.numberOfSegments)
}
