package app.setup2

import app.api.Keys
import app.api.TextKey
import app.onboarding2.ProvisioningScreens
import app.appliance.model2.ApplianceCategory
import app.plan.cache.WifiSetupUiProvider
import app.scan.pnc.ProductSetupContentProvider
import app.scan.pnc.QrErrorCode
import app.setup.ApplianceSetupScreen
import app.setup.AuthErrorScreen
import app.setup.CategoryScreenState
import app.setup.ConnectedSource
import app.setup.ConnectingScreen
import app.setup.ConnectionErrorScreen
import app.setup.AdvisorSearchResponse
import app.setup.ConnectionStatus
import app.setup.HealthCheck
import app.setup.PlugInScreen
import app.setup.SearchingScreen
import app.setup.TurnOnScreen
import app.setup.ManualInput
import app.setup.ScanTarget
import app.setup.SomethingWentWrong
import app.setup.screens.HomeWifiScreen
import provisioning.CategorySelected
import wifi.state.WifiCredentialsEvent

/**
 * The screens of the add-appliance flow of this app state (AppState.provisioningState), each built
 * by the tree's own builder where it has one: the QR scanner, the typed product number and the
 * code errors by app.scan.pnc.ProductSetupContentProvider, the home Wi-Fi step by
 * app.plan.cache.WifiSetupUiProvider; the category list, the connection, naming and done steps in
 * the shapes that setup/ApplianceSetupViewModel.kt and app.connection.DeviceScreenFactory give
 * them (those two are written for another version's setup state and stay out).
 */
object SetupFlowSteps {

    /** How the appliance being set up is connected. */
    enum class Connection { ACCESS_POINT, BLUETOOTH, CLOUD }

    /**
     * The categories the category step offers: one per setup flow that the tree's setup reducers
     * handle (setup/ApplianceSetupViewModel: major appliances, OCP appliances, the two-step flow and
     * the legacy Wellbeing flow). Placeholder: the catalog that
     * `reducers.buildProductCategories` reads is not in the tree.
     */
    val categories: List<List<ApplianceCategory>> = listOf(
        listOf(ApplianceCategory.MAJOR_APPLIANCES, ApplianceCategory.OCP_APPLIANCES),
        listOf(ApplianceCategory.TWO_STEPS_MANUAL, ApplianceCategory.LEGACY_WELLBEING),
    )

    /**
     * How an appliance of [category] is connected, as the tree's setup reducers pick the flow by
     * category: the major appliances over their own access point and AllJoyn (the MAJOR variant of
     * setup/ApplianceSetupViewModel), the OCP appliances through the cloud (PROVISIONING_OCP), the
     * two-step and Wellbeing appliances over Bluetooth (their NIU protocols).
     */
    fun connectionOf(category: ApplianceCategory): Connection = when (category) {
        ApplianceCategory.MAJOR_APPLIANCES, ApplianceCategory.MAJOR_MAGIC, ApplianceCategory.GENERAL -> Connection.ACCESS_POINT
        ApplianceCategory.OCP_APPLIANCES, ApplianceCategory.OCP_MAGIC -> Connection.CLOUD
        else -> Connection.BLUETOOTH
    }

    /**
     * The steps on the appliance before it is connected, in the order of the setup's progress steps
     * (app.setup.ApplianceSetupScreen's stepState: plug in, turn on, connect to the appliance), each
     * built by the tree's setup screen builder, app.onboarding2.ProvisioningScreens:
     * - over its access point: plug it in (S18_PLUG_IN_APPLIANCE), turn its network on
     *   (TURN_ON_APPLIANCE_AP), connect the phone to the appliance's Wi-Fi (S20_CONNECT_TO_APPLIANCE);
     * - over Bluetooth: plug it in, turn it on (TURN_ON_APPLIANCE); the search that follows
     *   ([searchingStep]) is the connection;
     * - through the cloud: turn it on.
     * The connection starts when the last of them goes on ([ContinueSetup]).
     */
    fun deviceSteps(connection: Connection): List<ApplianceSetupScreen> {
        val screens = ProvisioningScreens(0)
        return when (connection) {
            Connection.ACCESS_POINT -> listOf(screens.resolveHotspot(null), screens.resolveProgress(null), screens.parseScanResult(null))
            Connection.BLUETOOTH -> listOf(screens.resolveHotspot(null), screens.buildBatch(null, emptyList<Any>()))
            Connection.CLOUD -> listOf(screens.buildBatch(null, emptyList<Any>()))
        }
    }

    /** The Bluetooth search for the appliance (ProvisioningScreens.hotspotSession), shown while it runs. */
    fun searchingStep(): SearchingScreen = ProvisioningScreens(0).hotspotSession()

    /** The step that shows while the appliance is connected over [connection]. */
    fun connectionStep(connection: Connection): ApplianceSetupScreen =
        if (connection == Connection.BLUETOOTH) searchingStep() else connectingStep(null, ConnectionStatus.CONNECTING)

    /** Whether [screen] is a step on the appliance that goes on with [ContinueSetup]. */
    fun isDeviceStep(screen: ApplianceSetupScreen): Boolean =
        screen is PlugInScreen || screen is TurnOnScreen || screen is HealthCheck || screen is AdvisorSearchResponse

    /** The category step (setup/ApplianceSetupViewModel's AddNewAppliance screen). */
    fun categoryStep(): CategoryScreenState = CategoryScreenState(
        Keys.keyOf("ProductSetup_Select_Header"),
        categories,
        Keys.keyOf("SelectProduct_Empty"),
        Keys.keyOf("SelectProduct_Empty_Body"),
    )

    /** The QR code scanner, with the button that leads to typing the number. */
    fun scanStep(): ApplianceSetupScreen = ProductSetupContentProvider().createQrCodeUpload(false, ScanTarget.QR_CODE, true)

    /** The typed product number; [hasError] shows the invalid-number message under the field. */
    fun manualStep(typed: String, hasError: Boolean): ManualInput =
        ProductSetupContentProvider().createQrCodeParams(typed, false, !hasError, hasError, false)

    /** A scanned code that tells no appliance: the code's error screen with [code]. */
    fun codeErrorStep(code: QrErrorCode): AuthErrorScreen = ProductSetupContentProvider().createQrCodeState(true, code)

    /** The appliance can't be reached (the QR code says so, or no device answered). */
    fun notReachableStep(): ConnectionErrorScreen = ProductSetupContentProvider().getQrSettings()

    /** The home Wi-Fi step: the network's name and password; [error] is shown under the password. */
    fun wifiStep(networkName: String, error: TextKey?): HomeWifiScreen =
        WifiSetupUiProvider(0).buildNetworkPicker().copy(networkName = networkName, errorTextKey = error, isNextEnabled = true, isFetching = false)

    /** The message of an empty password (the setup reducer's text for a too short WPA password). */
    val passwordMissing: TextKey get() = Keys.keyOf("Prov_Err_Password_Short")

    /** Connecting the appliance ([status] CONNECTING), or done (CONNECTED, with the done button). */
    fun connectingStep(applianceName: String?, status: ConnectionStatus): ConnectingScreen {
        val connected = status == ConnectionStatus.CONNECTED
        return ConnectingScreen(
            applianceName,
            Keys.keyOf(if (connected) "ProductSetup_Surface_ConnectionSuccessfull_Header" else "ConnectingCloud_Header"),
            Keys.keyOf(if (connected) "Provisioning_Connected_Body" else "ProductSetup_Connecting_Body"),
            applianceName,
            null,
            if (connected) "check_icon" else "Connecting_left",
            connected,
            !connected,
            null,
            null,
            !connected,
            if (connected) Keys.keyOf("Done_Button") else null,
            !connected,
            status,
            null,
            false,
        )
    }

    /** The naming step (app.connection.DeviceScreenFactory.createNameState), the field holding [defaultName]. */
    fun nameStep(applianceId: String, defaultName: String): ConnectedSource = ConnectedSource(
        applianceId,
        header = Keys.keyOf("ProductSetup_Surface_GiveName_Header"),
        title = Keys.keyOf("Name_Label"),
        body = Keys.keyOf("ProductSetup_Name_Body"),
        testId = defaultName,
        onPrimary = Keys.keyOf("Next_Button"),
        primaryEnabled = true,
        statusText = true,
    )

    /** A failed call of the setup: the generic error step with the call's [errorCode]. */
    fun failedStep(errorCode: String): SomethingWentWrong = SomethingWentWrong(
        Keys.keyOf("Error_SomethingWentWrong_Title"),
        listOf(Keys.keyOf("Prov_Err_TryAgain")),
        Keys.keyOf("TryAgain_Button"),
        Keys.keyOf("Close_Button"),
        errorCode,
    )

    /**
     * The action of a step screen's main button; a step on the appliance goes on with the setup of
     * [applianceId].
     */
    fun primaryAction(screen: ApplianceSetupScreen, applianceId: String = ""): Any? = when (screen) {
        is PlugInScreen, is TurnOnScreen, is HealthCheck, is AdvisorSearchResponse -> ContinueSetup(applianceId)
        is AuthErrorScreen -> QrScanRequested
        is ConnectionErrorScreen, is SomethingWentWrong -> CloseSetup
        is ConnectingScreen -> if (screen.connectionStatus == ConnectionStatus.CONNECTED) CloseSetup else null
        else -> null
    }

    /** The action of a step screen's second button. */
    fun secondaryAction(screen: ApplianceSetupScreen): Any? = when (screen) {
        // The appliance's network is not on, or the phone can't find it: the appliance can't be reached.
        is HealthCheck, is AdvisorSearchResponse -> ApplianceNotConnectable()
        is AuthErrorScreen -> NoScanTarget
        is SomethingWentWrong -> CloseSetup
        else -> null
    }

    /** What the home Wi-Fi step sends when the user goes on with [ssid] and [password]. */
    fun wifiEntered(ssid: String, password: String): WifiCredentialsEvent = WifiCredentialsEvent(ssid, password)

    /** What the category step sends for [category]. */
    fun categoryChosen(category: ApplianceCategory): CategorySelected = CategorySelected(category, "CategorySelectorScreen")
}
