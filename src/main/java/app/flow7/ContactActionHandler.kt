/*
 * Turns the current setup screen's state into exactly one emitted action. On appliance-state
 * screens, the button key picks contact, retry or reset. Any other screen state emits a dismissal.
 */
package app.flow7

import app.api.Keys
import app.core2.ProvisioningStepJ
import app.onboarding.action.RetryEnrolment
import app.setup.ApplianceState
import app.setup2.ResetApplianceAndStartAgain
import app.setup2.SetupDismissed
import app.setup2.SetupState2 as SetupState
import kotlinx.coroutines.flow.FlowCollector

/** Emits the follow-up action for the button pressed on the current screen. */
suspend fun FlowCollector<Any?>.handleContactAction(state: SetupState) {
    val error = state.screen.state
    when (error) {
        is ApplianceState -> when (error.key()) {
            Keys.keyOf("Button_ContactUs") -> {
                emit(ProvisioningStepJ.INSTANCE)
            }
            Keys.keyOf("TryAgain_Button") -> {
                // This is null when the session has no appliance or info yet, and RetryEnrolment
                // then receives null.
                val applianceId = state.session.data.appliance?.info?.applianceId
                emit(RetryEnrolment(applianceId))
            }
            else -> {
                // Any other appliance-state key resets the appliance, passing false.
                emit(ResetApplianceAndStartAgain(false))
            }
        }
        else -> {
            emit(SetupDismissed)
        }
    }
}
