/*
 * The tests run ScanRouteFlow.createFlow on one action and an ApplianceState, collect every action
 * the returned flow emits, and compare the whole list. Product-code text arrives as QrCodeResult
 * and is expected to yield either a ScannedQrCode or an error, followed by a ParsedQrResult.
 * GetAmberScreenContents asks for the next step toward a product number, chosen by the category
 * config and the provisioning info. UnknownQrError triggers a reachability check. RouterQrResult
 * also sends one-off effects into the shared flow passed as the second argument. Each case builds
 * its input with copy() on one baseline state and changes only the fields it needs.
 */
package app.scan.pnc

import app.appliance.model2.ApplianceCategory
import app.appliance.model2.ScreenFlowState
import app.appliance.model2.SetupPhase
import app.model4.CurrentProvisioningAppliances
import app.model4.PersistentProvisioningAppliances
import app.model4.ProvisioningAppliances
import app.setup.PermissionsScreen
import app.appliance23.ApplianceModel2
import app.setup.IdleStep
import app.error2.WifiNetwork
import app.setup.RouterCredentialsScanned
import app.setup.WifiCheckResultUpdated
import app.setup2.ApplianceNotConnectable
import app.setup2.NoAvailableNetworkEffect
import app.setup2.NotSupportedRouterQrScannedEffect
import app.setup2.RouterQrResult
import app.setup2.SetupWifiState
import app.setup2.WifiCheckResult
import app.setup2.ConnectionLost
import app.setup2.ConnectionReady
import app.setup2.EmptyPlateScan
import app.setup2.EmptyScanResult
import app.setup2.GetAmberScreenContents
import app.setup2.NoScanTarget
import app.setup2.PncRetrievalIdentity
import app.setup2.PncValidated
import app.setup2.ProvisioningSetupModel
import app.setup2.QrScanRequested
import app.setup2.SetupNetworkState
import app.setup2.SetupProvisioningInfo
import appliance.config.ApplianceCategoryConfig
import appliance.config.JsonPncRetrievalType
import app.setup2.ApplianceState
import app.setup2.ParsedQrResult
import app.setup2.QrCodeResult
import app.setup2.ScannedQrCode
import app.setup2.UnknownQrError
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The appliance setup's reading of a scanned QR code (the scan route, as the setup's action handler
 * runs it): the product number, the appliance's connectability, and what is not a product code.
 */
class ScanRouteFlowTest {

    /**
     * The baseline: no appliances, NONE category and phase, an empty identifier, PermissionsScreen
     * as the current step, and every flag false. The unreadable-code test relies on that step.
     * With IdleStep in its place, the same error emits nothing.
     */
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
    )

    /**
     * Runs the raw scanned text as a QrCodeResult against the baseline state.
     */
    private fun scan(qr: String): List<Action2> = run(QrCodeResult(qr), state)

    /**
     * toList collects until the flow completes, so each flow under test must finish on its own.
     * The MutableSharedFlow has no replay and no collector, so any effect emitted into it is
     * dropped. Cases that check effects use router instead.
     */
    private fun run(action: Action2, state: ApplianceState): List<Action2> = runBlocking {
        ScanRouteFlow().createFlow(action, MutableSharedFlow(), state).toList()
    }

    /** The next step for the product number, for a category that reads it by [retrieval], with [info] known. */
    private fun next(retrieval: JsonPncRetrievalType?, info: SetupProvisioningInfo?): Action2 = run(
        GetAmberScreenContents("", null),
        state.copy(
            model = ProvisioningSetupModel(categoryConfig = ApplianceCategoryConfig(codeName = "WM", pncRetrievalType = retrieval)),
            provisioningInfo = info,
        ),
    ).single()

    /**
     * Every product-code case here expects the NONE category, so only the connection state and the
     * product number vary.
     */
    private fun parsed(type: ConnectionState, pnc: String?) = ParsedQrResult(type, pnc, ApplianceCategory.NONE)

    @Test
    fun aLabelLinkGivesTheProductNumberVariantAndSerial() {
        // The link's a parameter holds plus-separated fields. The first three become product
        // number, variant and serial, and a three-field link counts as CONNECTED. ScannedQrCode
        // always comes before ParsedQrResult.
        assertEquals(
            listOf(ScannedQrCode("914550123", "01", "12345678"), parsed(ConnectionState.CONNECTED, "914550123")),
            scan("https://qr.brand-a.example/?a=914550123+01+12345678"),
        )
        // A link whose scheme lost a slash is still read.
        assertEquals(
            ScannedQrCode("914550123", "01", "12345678"),
            scan("https:/qr.brand-b.example/?a=914550123+01+12345678+x+y+z+2")[0],
        )
        // A bare product number field is read as well.
        assertEquals(ScannedQrCode("914550124", null, null), scan("\"PNC\":\"914550124\"")[0])
    }

    @Test
    fun aStatusOtherThanTwoMeansTheApplianceCannotConnect() {
        // The same link with a seventh field of 1. The previous test's seven-field link ended in 2
        // and was read normally.
        val actions = scan("https://qr.brand-a.example/?a=914550123+01+12345678+x+y+z+1")

        // ApplianceNotConnectable takes the place of ScannedQrCode. The parsed result still
        // carries the product number.
        assertTrue(actions[0] is ApplianceNotConnectable)
        assertEquals(parsed(ConnectionState.NOT_CONNECTED, "914550123"), actions[1])
    }

    @Test
    fun malformedCodesAndPhoneLinksAreUnknown() {
        // Every unreadable case reports the same QR002 error before its ParsedQrResult.
        val error = UnknownQrError(QrErrorCode.QR002)
        // The product number here has eight digits, one short of the nine that count as a product
        // number.
        assertEquals(listOf(error, parsed(ConnectionState.UNKNOWN, null)), scan("https://qr.brand-a.example/?a=91455012+01+12345678"))
        // A second "?a=" follows the product number instead of the plus-separated fields.
        assertEquals(listOf(error, parsed(ConnectionState.UNKNOWN, null)), scan("https://qr.brand-a.example/?a=914550123?a=01"))
        // A phone link is still an error, but its connection state is TELEPHONE rather than
        // UNKNOWN.
        assertEquals(listOf(error, parsed(ConnectionState.TELEPHONE, null)), scan("tel:46701234567"))
        assertEquals(listOf(error, parsed(ConnectionState.UNKNOWN, null)), scan("hello"))
    }

    /**
     * next uses single(), so each case must emit exactly one action. The cases walk the choices in
     * order: no retrieval config at all, a QR-code source with and without stored identity, and
     * the default and plate sources.
     */
    @Test
    fun theProductNumberIsAskedOfTheSourceTheCategoryAllows() {
        val qr = JsonPncRetrievalType(qrCode = true)
        val stored = PncRetrievalIdentity(pnc = "914550123", elc = "01", sn = "12345678")
        // No retrieval type configured means there is nothing to scan.
        assertEquals(NoScanTarget, next(null, null))
        assertEquals(QrScanRequested, next(qr, null))
        // A stored identity is ignored while showLocateQrCodeScreen is set, so the scan is
        // requested again.
        assertEquals(QrScanRequested, next(qr, SetupProvisioningInfo(stored, showLocateQrCodeScreen = true)))
        // With a QR-code source and a stored identity, its three values are emitted as if just
        // scanned.
        assertEquals(ScannedQrCode("914550123", "01", "12345678"), next(qr, SetupProvisioningInfo(stored)))
        // An empty identity with hasQrCode set gives EmptyPlateScan rather than a new scan
        // request.
        assertEquals(EmptyPlateScan, next(qr, SetupProvisioningInfo(PncRetrievalIdentity(), hasQrCode = true)))
        // Without a code scan the plate is used: a known product number goes on to its contents.
        assertEquals(GetAmberScreenContents("914550123", null), next(JsonPncRetrievalType(), SetupProvisioningInfo(stored)))
        // With the default source and no stored product number, the step reports PncValidated.
        assertEquals(PncValidated.INSTANCE, next(JsonPncRetrievalType(), SetupProvisioningInfo()))
        // A plate source with no provisioning info gives an empty scan result with a null value.
        assertEquals(EmptyScanResult(null), next(JsonPncRetrievalType(plate = true), null))
    }

    @Test
    fun anUnreadableCodeChecksWhetherTheApplianceCanStillBeReached() {
        val error = UnknownQrError(QrErrorCode.QR002)
        // In the baseline state, which is not connected, the check reports the connection as lost.
        assertEquals(listOf<Action2>(ConnectionLost), run(error, state))
        // A connected network state is enough for ConnectionReady.
        assertEquals(listOf<Action2>(ConnectionReady), run(error, state.copy(networkState = SetupNetworkState(isConnected = true))))
        // The GORDIAS appliance model also gives ConnectionReady, even though the network state is
        // left unconnected.
        assertEquals(listOf<Action2>(ConnectionReady), run(error, state.copy(model = ProvisioningSetupModel(applianceModel = ApplianceModel2.GORDIAS))))
        // Only the step on screen changes here, and no action follows.
        assertEquals(emptyList<Action2>(), run(error, state.copy(screenFlow = state.screenFlow.copy(state = IdleStep.INSTANCE))))
    }

    /** The actions and the one-off effects of scanning a router's code [qr] with [wifi] known. */
    private fun router(qr: String, wifi: SetupWifiState = SetupWifiState()): Pair<List<Action2>, List<Any?>> = runBlocking {
        // replay = 5 keeps up to five effects in replayCache, so they can be read after the flow
        // ends without a collector.
        val effects = MutableSharedFlow<Any?>(replay = 5)
        val actions = ScanRouteFlow().createFlow(RouterQrResult(qr), effects, state.copy(wifi = wifi)).toList()
        // The effects are read after toList returns, so they hold everything the run emitted.
        actions to effects.replayCache
    }

    @Test
    fun aRoutersCodeIsCheckedForItsNetworkAndPassword() {
        // The selected network's name contains a semicolon, which the WIFI: format uses as a
        // separator. The line-based format in the first case keeps it whole.
        val seen = SetupWifiState(selectedNetwork = WifiNetwork(ssid = "Home;Net"))
        // A name equal to the selected network gives VALID, after the scanned credentials. The
        // colon inside the password survives.
        assertEquals(
            listOf(RouterCredentialsScanned("Home;Net", "pa:ss"), WifiCheckResultUpdated(WifiCheckResult.VALID)),
            router("Network Name: Home;Net\nType: WPA2\nPassword: pa:ss", seen).first,
        )
        // An open network gives only OPEN_WIFI: no credentials action and no effect.
        assertEquals(
            listOf<Action2>(WifiCheckResultUpdated(WifiCheckResult.OPEN_WIFI)) to emptyList<Any?>(),
            router("WIFI:T:nopass;S:Cafe;;"),
        )
        // The "WIFI:" prefix is taken in any case, with white space around the code.
        assertEquals(
            listOf(RouterCredentialsScanned("Home", "secret"), WifiCheckResultUpdated(WifiCheckResult.VALID)),
            router(" wifi:S:Home;T:WPA;P:secret;;\n", SetupWifiState(selectedNetwork = WifiNetwork(ssid = "Home"))).first,
        )
        // With no selected network, a named network with a password gives no credentials action.
        // Instead the flow emits FOUND_BUT_APPLIANCE_DOES_NOT_SEE with the no-available-network
        // effect.
        assertEquals(
            listOf<Action2>(WifiCheckResultUpdated(WifiCheckResult.FOUND_BUT_APPLIANCE_DOES_NOT_SEE)) to listOf<Any?>(NoAvailableNetworkEffect.noAvailableNetwork),
            router("WIFI:T:WPA;S:Other;P:secret;;"),
        )
        // A password of a single space counts as no password, and the unsupported-router effect
        // follows.
        assertEquals(
            listOf<Action2>(WifiCheckResultUpdated(WifiCheckResult.NO_PASSWORD)) to listOf<Any?>(NotSupportedRouterQrScannedEffect.notSupportedRouterQr),
            router("WIFI:T:WPA;S:Other;P: ;;"),
        )
        // Text with no network name gives NO_SSID.
        assertEquals(listOf<Action2>(WifiCheckResultUpdated(WifiCheckResult.NO_SSID)), router("just text").first)
        // The same result as before is not reported again.
        assertEquals(emptyList<Action2>(), router("just text", SetupWifiState(checkResult = WifiCheckResult.NO_SSID)).first)
    }
}
