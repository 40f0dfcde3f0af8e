package app.onboarding

import app.appliance.model2.ApplianceCategory

/**
 * The onboarding flows as app.firmware.OtaUpdateHandler names them, read from the setup state's flow
 * type (ScreenFlowState.type, the appliance category): the two-step flow is the category
 * TWO_STEPS_MANUAL (placeholder relation: the names on both sides match).
 */
object OnboardingType {
    val TWO_STEP: ApplianceCategory = ApplianceCategory.TWO_STEPS_MANUAL
}
