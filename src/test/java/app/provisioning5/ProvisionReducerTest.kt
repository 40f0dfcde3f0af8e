/*
 * Builds an idle ApplianceState by hand and folds sequences of actions through
 * provisionReducer.reduce. It then checks the screen step, the history, provisioningInfo and the
 * connection result. The first test walks back from the step reached after a QR scan to the idle
 * step, then shows that back is ignored while connecting. The second checks a registration and a
 * reset from that same step.
 */
package app.provisioning5

import actions.NavigateBack
import app.appliance.model2.ApplianceCategory
import app.appliance.model2.ConnectionResult
import app.appliance.model2.ScreenFlowState
import app.appliance.model2.SetupPhase
import app.setup.CategoryScreenState
import app.setup.ConnectingScreen
import app.setup.IdleStep
import app.setup.ScanScreen
import app.setup2.AddNewAppliance
import app.setup2.ApplianceRegistered
import app.setup2.ApplianceState
import app.setup2.ResetSetup
import app.setup2.ScannedQrCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import provisioning.CategorySelected
import wifi.state.WifiCredentialsEvent

/** The provisioning slice's reducer: back through the history, the connection result, starting over. */
class ProvisionReducerTest {

    /**
     * The step starts as IdleStep.INSTANCE, category and phase as NONE, every flag false and every
     * list empty. The positional arguments must follow ScreenFlowState's constructor order.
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
     * A left fold: actions apply in the order given, each to the state the previous one returned.
     * With no actions the receiver itself comes back.
     */
    private fun ApplianceState.then(vararg actions: app.wellbeing.reducer.Action2) =
        actions.fold(this) { state, action -> provisionReducer.reduce(state, action) }

    @Test
    fun backReturnsThroughTheStepsClearingWhatTheyChoseAndEndsTheSetupAtTheFirst() {
        // Each NavigateBack below pops one step from here and undoes what that step chose.
        val wifi = idle.then(AddNewAppliance(false), CategorySelected(ApplianceCategory.MAJOR_APPLIANCES), ScannedQrCode("942150512", "01", "10000099"))
        val scanner = wifi.then(NavigateBack)
        assertTrue(scanner.screenFlow.state is ScanScreen)
        // Going back to the scanner clears the scanned data from provisioningInfo.
        assertNull(scanner.provisioningInfo)
        val categories = scanner.then(NavigateBack)
        assertTrue(categories.screenFlow.state is CategoryScreenState)
        assertEquals(ApplianceCategory.NONE, categories.screenFlow.flowType)
        // At the category screen the history is empty and the category reset, so the next back
        // leaves the setup for the idle step.
        assertTrue(categories.screenFlow.previousStates.isEmpty())
        assertSame(IdleStep.INSTANCE, categories.then(NavigateBack).screenFlow.state)
        // A running connection (here through the cloud, after the turn-on step) disables back.
        val connecting = idle.then(
            AddNewAppliance(false), CategorySelected(ApplianceCategory.OCP_APPLIANCES), ScannedQrCode("942150512", "01", "10000099"),
            WifiCredentialsEvent("Home-WiFi", "wifi-secret"), app.setup2.ContinueSetup("942150512_01:10000099"),
        )
        assertTrue(connecting.screenFlow.state is ConnectingScreen)
        // assertSame, not assertEquals: the reducer must hand back the very same instance, so
        // NavigateBack changed nothing.
        assertSame(connecting, connecting.then(NavigateBack))
    }

    @Test
    fun aRegisteredApplianceIsASuccessAndResetStartsOver() {
        val wifi = idle.then(AddNewAppliance(false), CategorySelected(ApplianceCategory.OCP_APPLIANCES), ScannedQrCode("942150512", "01", "10000099"))
        // A registration sets connectionResult to SUCCESS straight from the Wi-Fi step, with no
        // connecting step before it.
        assertEquals(ConnectionResult.SUCCESS, wifi.then(ApplianceRegistered("942150512_01:10000099")).networkState.connectionResult)
        val reset = wifi.then(ResetSetup)
        // Reset returns to IdleStep's single instance and drops provisioningInfo, whatever step it
        // came from.
        assertSame(IdleStep.INSTANCE, reset.screenFlow.state)
        assertNull(reset.provisioningInfo)
    }
}
