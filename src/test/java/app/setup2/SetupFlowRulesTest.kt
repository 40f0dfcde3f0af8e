/*
 * Checks the add-appliance flow's rules on a hand-built idle state: how the flow starts and ends,
 * the Wi-Fi password check, the order of steps on the appliance for each category, how a typed
 * code is read, and how each category is connected. Most action chains go through provisionReducer
 * by way of reduce. Some single actions are given to SetupFlowReducer directly. Typed codes go
 * through SetupFlowHandler.typedCode, whose flow of actions is collected with runBlocking.
 */
package app.setup2

import actions.NavigateBack
import actions.ProvisioningFinished
import app.appliance.model2.ApplianceCategory
import app.appliance.model2.ScreenFlowState
import app.appliance.model2.SetupPhase
import app.dispatch.ProvisioningChecks
import app.scan.pnc.QrErrorCode
import app.setup.CategoryScreenState
import app.setup.IdleStep
import app.setup.ManualInput
import app.setup.ScanScreen
import app.setup.screens.HomeWifiScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import provisioning.CategorySelected
import wifi.state.WifiCredentialsEvent

/** The add-appliance flow's rules: its steps, the codes it takes, the Wi-Fi password it needs. */
class SetupFlowRulesTest {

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
     * Starts the chain from idle.
     */
    private fun reduce(vararg actions: app.wellbeing.reducer.Action2) = reduce(idle, *actions)

    /**
     * The vararg is typed as Action2, so no cast is needed. It folds left to right.
     */
    private fun reduce(from: ApplianceState, vararg actions: app.wellbeing.reducer.Action2) =
        actions.fold(from) { state, action -> app.provisioning5.provisionReducer.reduce(state, action) }

    @Test
    fun theFlowRunsFromAddApplianceAndEndsWhenTheActivityFinishes() {
        // The flow is disabled until add appliance, and AddNewAppliance turns it on with the
        // category step.
        assertFalse(ProvisioningChecks.isEnabled(idle))
        val started = reduce(AddNewAppliance(false))
        assertTrue(started.screenFlow.state is CategoryScreenState)
        assertTrue(ProvisioningChecks.isEnabled(started))
        val scanning = SetupFlowReducer.reduce(started, CategorySelected(ApplianceCategory.OCP_APPLIANCES))
        assertTrue(scanning.screenFlow.state is ScanScreen)
        // Back from scanning returns to the category step and does not end the flow.
        assertTrue(app.provisioning5.provisionReducer.reduce(scanning, NavigateBack).screenFlow.state is CategoryScreenState)
        // Both closing and a finished provisioning turn the flow off.
        assertFalse(ProvisioningChecks.isEnabled(SetupFlowReducer.reduce(scanning, CloseSetup)))
        assertFalse(ProvisioningChecks.isEnabled(SetupFlowReducer.reduce(scanning, ProvisioningFinished)))
    }

    @Test
    fun anEmptyWifiPasswordKeepsTheStepWithItsMessage() {
        val wifi = reduce(AddNewAppliance(false), CategorySelected(ApplianceCategory.OCP_APPLIANCES), ScannedQrCode("942150512", "01", "10000099"))
        // The appliance id joins the three parts: 942150512, 01 and 10000099 give
        // "942150512_01:10000099".
        assertEquals("942150512_01:10000099", wifi.session.applianceId)
        // An empty password keeps HomeWifiScreen and sets its error key. A given password is
        // stored in homeNetwork and moves on to TurnOnScreen.
        val empty = SetupFlowReducer.reduce(wifi, WifiCredentialsEvent("Home-WiFi", ""))
        assertEquals("Prov_Err_Password_Short", (empty.screenFlow.state as HomeWifiScreen).errorTextKey.toString())
        val given = SetupFlowReducer.reduce(wifi, WifiCredentialsEvent("Home-WiFi", "wifi-secret"))
        assertEquals("wifi-secret", given.homeNetwork.password)
        assertTrue(given.screenFlow.state is app.setup.TurnOnScreen)
    }

    @Test
    fun theStepsOnTheApplianceComeInOrderAndTheLastStartsTheConnection() {
        // Collects the screen classes from the first step after the Wi-Fi credentials. While the
        // shown step is a step on the appliance, it sends ContinueSetup with the session's
        // appliance id. The first step that is no longer one is added too, so the list ends with
        // the step the last one led to. The loop ends only once isDeviceStep turns false.
        fun stepsOf(category: ApplianceCategory): List<Any> {
            var state = reduce(AddNewAppliance(false), CategorySelected(category), ScannedQrCode("942150512", "01", "10000099"), WifiCredentialsEvent("Home-WiFi", "wifi-secret"))
            val shown = mutableListOf<Any>(state.screenFlow.state)
            while (SetupFlowSteps.isDeviceStep(state.screenFlow.state)) {
                state = reduce(state, ContinueSetup(state.session.applianceId))
                shown += state.screenFlow.state
            }
            return shown.map { it::class }
        }
        // Wellbeing goes plug in, turn on, then searching. OCP goes turn on, then connecting.
        assertEquals(listOf(app.setup.PlugInScreen::class, app.setup.TurnOnScreen::class, app.setup.SearchingScreen::class), stepsOf(ApplianceCategory.LEGACY_WELLBEING))
        assertEquals(listOf(app.setup.TurnOnScreen::class, app.setup.ConnectingScreen::class), stepsOf(ApplianceCategory.OCP_APPLIANCES))
        // Back from the first step on the appliance returns to the home Wi-Fi step.
        val turnOn = reduce(AddNewAppliance(false), CategorySelected(ApplianceCategory.OCP_APPLIANCES), ScannedQrCode("942150512", "01", "10000099"), WifiCredentialsEvent("Home-WiFi", "wifi-secret"))
        // The first step on an OCP appliance is TurnOnScreen, and back from it returns to the
        // Wi-Fi step.
        assertTrue(reduce(turnOn, NavigateBack).screenFlow.state is HomeWifiScreen)
    }

    @Test
    fun aTypedCodeIsTakenAsAQrCodeOrAProductNumberElseItFails() = runBlocking {
        val manual = reduce(AddNewAppliance(false), CategorySelected(ApplianceCategory.OCP_APPLIANCES), NoScanTarget)
        // typedCode returns a flow, and toList collects it until it ends. Each call gets a fresh
        // MutableSharedFlow.
        suspend fun actionsOf(code: String) = SetupFlowHandler.typedCode(code, MutableSharedFlow(), manual).toList()
        // A link whose a= holds pnc, elc and serial joined by + gives all three. contains is used
        // because more actions may come. An a= that can't be read gives QR002.
        assertTrue(actionsOf("https://qr.brand-a.example/p?a=942150512+01+10000099").contains(ScannedQrCode("942150512", "01", "10000099")))
        assertTrue(actionsOf("https://qr.brand-a.example/p?a=not-a-code").contains(UnknownQrError(QrErrorCode.QR002)))
        // A bare product number gives only the pnc, with elc and serial null. A number with
        // letters gives QR003 and nothing else.
        assertEquals(listOf(ScannedQrCode("942150512", null, null)), actionsOf("942150512"))
        assertEquals(listOf(UnknownQrError(QrErrorCode.QR003)), actionsOf("12ab"))
        // On the typing step the error is shown under the field.
        val rejected = SetupFlowReducer.reduce(manual, UnknownQrError(QrErrorCode.QR003))
        // On the typing step a rejected code keeps ManualInput and sets its error text.
        assertEquals("ProductSetup_ScanBarcode_ProductIDNotValid", (rejected.screenFlow.state as ManualInput).errorText.toString())
    }

    @Test
    fun eachCategoryIsConnectedItsWay() {
        // Each category maps to one connection kind: access point, cloud or Bluetooth.
        assertEquals(SetupFlowSteps.Connection.ACCESS_POINT, SetupFlowSteps.connectionOf(ApplianceCategory.MAJOR_APPLIANCES))
        assertEquals(SetupFlowSteps.Connection.CLOUD, SetupFlowSteps.connectionOf(ApplianceCategory.OCP_APPLIANCES))
        assertEquals(SetupFlowSteps.Connection.BLUETOOTH, SetupFlowSteps.connectionOf(ApplianceCategory.LEGACY_WELLBEING))
    }
}
