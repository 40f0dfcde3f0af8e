package app.navigation

import app.api.Keys
import app.connectivity2.LabelResolver
import app.onboarding.OnboardingStep

/** The label of an onboarding step's button: the text of the key named as the step (a placeholder key). */
val OnboardingStep.buttonLabel: String
    get() = LabelResolver.getString(Keys.textKey(name))
