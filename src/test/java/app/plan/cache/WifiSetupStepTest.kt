/*
 * Feeds single SetupIntents into WifiSetupStep and checks the list of actions it emits, varying
 * only the network state and the setup's flow type. step runs the step inside a flow builder,
 * handing it that flow's collector, and gathers everything emitted with toList, so an empty list
 * means the intent produced nothing. The base state has no appliances, appliance id A1 and flow
 * type NONE; tests copy it to change one part.
 */
package app.plan.cache

import app.appliance.model2.ApplianceCategory
import app.appliance.model2.NetworkType
import app.appliance.model2.ScreenFlowState
import app.appliance.model2.SetupPhase
import app.appliance29.OcpRequest
import app.model4.CurrentProvisioningAppliances
import app.model4.PersistentProvisioningAppliances
import app.model4.ProvisioningAppliances
import app.ocp.CallType
import app.setup.PermissionsScreen
import app.setup2.ApplianceState
import app.setup2.CloseSetup
import app.setup2.CurrentNetworkConfirmed
import app.setup2.NoNetworksFound
import app.setup2.SetupIntent
import app.setup2.SetupNetworkState
import app.setup2.ShowNetworkList
import app.setup2.ShowPasswordEntry
import app.setup2.SkipNetworkSelection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The Wi-Fi step of the appliance setup (built as the setup's action handler builds it): which
 * action each of the user's and the flow's intents leads to.
 */
class WifiSetupStepTest {

    private val screenFlow = ScreenFlowState(
        flowType = ApplianceCategory.NONE, applianceType = SetupPhase.NONE, applianceIdentifier = "A1",
        state = PermissionsScreen(emptyList()), previousStates = emptyList(),
        isLocalOTA = false, isWaitingForNetwork = false, isConnectivityStateUpdating = false,
        isWaitingForBLEConnectivity = false, isWaitingForWifiConnectivity = false, delayTime = 0L,
        isMovingBack = false, amberScreenContents = null, amberScreenIdentifier = null,
        yellowScreenContents = null, isLoadingYellow = false, permissionsWereAccepted = false,
        onboardingConnectionErrors = emptyList(), isRefreshNetworkList = false, isGuestFlow = false,
        signInRequired = false, signInStarted = false, signinInProgress = false, signInFinished = false,
        startedFromHomeScreen = false,
    )

    private val state = ApplianceState(
        appliances = ProvisioningAppliances(
            current = CurrentProvisioningAppliances(null, null, emptyList<Any>()),
            persistent = PersistentProvisioningAppliances(emptyList(), emptyList()),
            magicAppliance = null,
        ),
        screenFlow = screenFlow,
    )

    /**
     * runBlocking waits for the step to finish, and each call gets a new MutableSharedFlow, so no
     * call sees another's emissions.
     */
    private fun step(intent: SetupIntent, state: ApplianceState = this.state): List<Any?> = runBlocking {
        flow { WifiSetupStep(intent, WifiSetupUiProvider(0), state, MutableSharedFlow()).invoke(this) }.toList()
    }

    /**
     * Puts the given network state into a copy of the base state and sends NetworksLoaded.
     */
    private fun networks(network: SetupNetworkState) = step(SetupIntent.NetworksLoaded, state.copy(networkState = network))

    @Test
    fun loadedNetworksLeadToTheCurrentNetworkOrThePasswordEntry() {
        val found = listOf<Any?>("net")
        // With no discovered networks the step reports NoNetworksFound.
        assertEquals(listOf<Any?>(NoNetworksFound), networks(SetupNetworkState()))
        // Nothing chosen yet: the network the phone is on is used, unless it is a saved one or the phone is not on one.
        assertEquals(listOf<Any?>(SetupIntent.UseCurrentNetwork), networks(SetupNetworkState(discoveredNetworks = found, isConnected = true)))
        // A saved network sends the user to the password entry even while connected.
        assertEquals(
            listOf<Any?>(ShowPasswordEntry),
            networks(SetupNetworkState(discoveredNetworks = found, isConnected = true, networkType = NetworkType.SAVED_NETWORK)),
        )
        // Not connected and nothing selected also leads to the password entry.
        assertEquals(listOf<Any?>(ShowPasswordEntry), networks(SetupNetworkState(discoveredNetworks = found)))
        // A selection leads to the current network even without a connection.
        assertEquals(listOf<Any?>(SetupIntent.UseCurrentNetwork), networks(SetupNetworkState(discoveredNetworks = found, hasSelection = true)))
    }

    @Test
    fun continuingWithoutAChoiceShowsTheListUnlessForced() {
        // Without a selection, an unforced Continue shows the list; forcing it, or having a
        // selection, skips network selection.
        assertEquals(listOf<Any?>(SetupIntent.ShowNetworks), step(SetupIntent.Continue(false)))
        assertEquals(listOf<Any?>(SkipNetworkSelection), step(SetupIntent.Continue(true)))
        assertEquals(
            listOf<Any?>(SkipNetworkSelection),
            step(SetupIntent.Continue(false), state.copy(networkState = SetupNetworkState(hasSelection = true))),
        )
        // Close, Refresh and UseCurrentNetwork each map to exactly one action.
        assertEquals(listOf<Any?>(CloseSetup), step(SetupIntent.Close))
        assertEquals(listOf<Any?>(SetupIntent.Retry), step(SetupIntent.Refresh))
        assertEquals(listOf<Any?>(CurrentNetworkConfirmed), step(SetupIntent.UseCurrentNetwork))
    }

    @Test
    fun theScanSentDependsOnTheKindOfSetup() {
        // With flow type NONE, neither starting nor asking for the list emits anything.
        assertEquals(emptyList<Any?>(), step(SetupIntent.Start))
        assertEquals(emptyList<Any?>(), step(SetupIntent.ShowNetworks))

        val ecp = state.copy(screenFlow = screenFlow.copy(flowType = ApplianceCategory.OTHER))
        // OTHER flows send the ECP scan and MAJOR_APPLIANCES flows the OCP scan, the latter
        // addressed to the screen flow's appliance id.
        assertEquals(CallType.ECP_NIU_WIFI_SCAN, (step(SetupIntent.Skip, ecp).single() as OcpRequest).callType)
        val ocp = state.copy(screenFlow = screenFlow.copy(flowType = ApplianceCategory.MAJOR_APPLIANCES))
        val request = step(SetupIntent.Retry, ocp).single() as OcpRequest
        assertEquals("A1", request.applianceId)
        assertEquals(CallType.OCP_NIU_WIFI_SCAN, request.callType)
        // Under MAJOR_APPLIANCES, ShowNetworks leads to the list screen, where NONE gave nothing.
        assertEquals(listOf<Any?>(ShowNetworkList), step(SetupIntent.ShowNetworks, ocp))
    }
}
