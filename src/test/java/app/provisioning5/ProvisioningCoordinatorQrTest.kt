package app.provisioning5

import app.appliance.model2.ApplianceCategory
import app.appliance.model2.ScreenFlowState
import app.appliance.model2.SetupPhase
import app.error2.WifiNetwork
import app.model4.CurrentProvisioningAppliances
import app.model4.PersistentProvisioningAppliances
import app.model4.ProvisioningAppliances
import app.scan.pnc.ScanRouteFlow
import app.setup.PermissionsScreen
import app.setup.RouterCredentialsScanned
import app.setup.WifiCheckResultUpdated
import app.setup2.ApplianceState
import app.setup2.RouterQrResult
import app.setup2.SetupWifiState
import app.setup2.WifiCheckResult
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The router's Wi-Fi code as the setup's scan route checks it (ProvisioningCoordinator's parse):
 * a code that the check takes as a "WIFI:" payload, in any case and with white space around it,
 * gives its network and password.
 */
class ProvisioningCoordinatorQrTest {

    private val state = ApplianceState(
        appliances = ProvisioningAppliances(
            current = CurrentProvisioningAppliances(null, null, emptyList<Any>()),
            persistent = PersistentProvisioningAppliances(emptyList(), emptyList()),
            magicAppliance = null,
        ),
        screenFlow = ScreenFlowState(
            flowType = ApplianceCategory.NONE, applianceType = SetupPhase.NONE, applianceIdentifier = "",
            state = PermissionsScreen(emptyList()), previousStates = emptyList(),
            isLocalOTA = false, isWaitingForNetwork = false, isConnectivityStateUpdating = false,
            isWaitingForBLEConnectivity = false, isWaitingForWifiConnectivity = false, delayTime = 0L,
            isMovingBack = false, amberScreenContents = null, amberScreenIdentifier = null,
            yellowScreenContents = null, isLoadingYellow = false, permissionsWereAccepted = false,
            onboardingConnectionErrors = emptyList(), isRefreshNetworkList = false, isGuestFlow = false,
            signInRequired = false, signInStarted = false, signinInProgress = false, signInFinished = false,
            startedFromHomeScreen = false,
        ),
        wifi = SetupWifiState(selectedNetwork = WifiNetwork(ssid = "Home")),
    )

    private fun router(qr: String): List<Action2> = runBlocking {
        ScanRouteFlow().createFlow(RouterQrResult(qr), MutableSharedFlow(replay = 5), state).toList()
    }

    @Test
    fun aWifiPayloadInAnyCaseOrWithSpaceAroundItGivesItsNetwork() {
        val valid = listOf(RouterCredentialsScanned("Home", "secret"), WifiCheckResultUpdated(WifiCheckResult.VALID))
        assertEquals(valid, router("wifi:S:Home;T:WPA;P:secret;;"))
        assertEquals(valid, router(" WIFI:S:Home;T:WPA;P:secret;;\n"))
    }
}
