/*
 * Builds an idle ApplianceState by hand and folds actions through provisionReducer to reach the
 * add-appliance flow's error steps. A read code that belongs to no appliance gives an
 * AuthErrorScreen that keeps the code. Its primary action leads back to scanning and its secondary
 * action leads to typing. A call that fails after a scanned code gives SomethingWentWrong with the
 * call's code, and its primary action leaves provisioning disabled. Both tests start from the same
 * scanning state.
 */
package app.setup2

import app.appliance.model2.ApplianceCategory
import app.appliance.model2.ScreenFlowState
import app.appliance.model2.SetupPhase
import app.dispatch.ProvisioningChecks
import app.scan.pnc.QrErrorCode
import app.setup.AuthErrorScreen
import app.setup.IdleStep
import app.setup.ManualInput
import app.setup.ScanScreen
import app.setup.SomethingWentWrong
import app.wellbeing.reducer.Action2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import provisioning.CategorySelected

/** The add-appliance flow's error steps: a code the camera read that is no appliance's, a failed cloud call. */
class SetupErrorStepsTest {

    /**
     * No appliances, no category or phase, and the idle step. ScreenFlowState's arguments are
     * positional, so they must follow its constructor's order.
     */
    private val idle = ApplianceState(
        appliances = app.model4.ProvisioningAppliances(
            current = app.model4.CurrentProvisioningAppliances(null, null, emptyList<Any>()),
            persistent = app.model4.PersistentProvisioningAppliances(emptyList(), emptyList()),
            magicAppliance = null,
        ),
        screenFlow = ScreenFlowState(
            ApplianceCategory.NONE, SetupPhase.NONE, "", IdleStep.INSTANCE, emptyList(),
            false, false, false, false, false, 0L, false, null, null, null, false, false, emptyList(),
            false, false, false, false, false, false, false,
        ),
    )

    /**
     * Each action is applied to the state the previous one returned, from left to right. With no
     * actions, from comes back unchanged. An action that is not an Action2, null included, fails
     * the cast.
     */
    private fun reduce(from: ApplianceState, vararg actions: Any?) =
        actions.fold(from) { state, action -> app.provisioning5.provisionReducer.reduce(state, action as Action2) }

    /**
     * Add appliance, then the OCP category. Each test builds its errors on this state.
     */
    private val scanning = reduce(idle, AddNewAppliance(false), CategorySelected(ApplianceCategory.OCP_APPLIANCES))

    @Test
    fun aScannedCodeOfNoApplianceShowsTheCodeErrorWhichScansAgainOrTypesTheNumber() {
        // QR002 is the error for a read code that belongs to no appliance.
        val error = reduce(scanning, UnknownQrError(QrErrorCode.QR002))
        val screen = error.screenFlow.state as AuthErrorScreen
        // The screen keeps the code's name as text.
        assertEquals("QR002", screen.errorCode)
        // SetupFlowSteps gives the action that the screen's button sends. That action goes through
        // the same reducer, so the step it leads to is checked.
        assertTrue(reduce(error, SetupFlowSteps.primaryAction(screen)).screenFlow.state is ScanScreen)
        assertTrue(reduce(error, SetupFlowSteps.secondaryAction(screen)).screenFlow.state is ManualInput)
    }

    @Test
    fun aFailedCloudCallShowsTheErrorStepWithItsCodeAndClosingEndsTheSetup() {
        // A full code (pnc 942150512, 01, 10000099) is scanned first, then the call fails with
        // "404".
        val failed = reduce(scanning, ScannedQrCode("942150512", "01", "10000099"), SetupCallFailed("404"))
        val screen = failed.screenFlow.state as SomethingWentWrong
        assertEquals("404", screen.errorCode)
        // The error step's one way on ends the setup, so the flow no longer counts as enabled.
        assertFalse(ProvisioningChecks.isEnabled(reduce(failed, SetupFlowSteps.primaryAction(screen))))
    }
}
