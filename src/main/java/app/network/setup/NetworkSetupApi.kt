package app.network.setup

import app.errors2.ErrorDescriptor as ErrorDetails
import app.errors2.ErrorInfo
import app.setup.AbstractSetupStep
import app.setup.CantConnectTryUsingHotspotState
import app.setup.screens.CantConnectWifiState
import app.setup.CantConnectTryUsingHotspotState as ConnectToHotspotScreen
import app.setup.ConnectingScreen
import app.setup.ConnectionStatus
import app.setup.screens.ConnectionTimeoutState
import app.setup.screens.DiscontinuedState as DiscontinuedDevice
import app.setup.screens.HotspotWaitState as HotspotWaitScreen
import app.setup.SelectedWifiNotFound
import app.setup.SomethingWentWrong
import app.setup.screens.ErrorTimeoutState as TimeoutState
import app.setup.UnsupportedCharactersState
import app.setup.SelectedWifiNotFound as WifiCantConnectScreen
import app.setup.WrongWifiPasswordState

/**
 * Builds the screens of the network step of appliance setup: connection progress, the wifi,
 * router and hotspot screens, and the error screens for each kind of setup failure.
 * Supertype of app.appliance4.ApplianceApi; the same members are those that
 * app.setup.provisioning.ProvisioningUiFactory builds.
 */
interface NetworkSetupApi {
    fun buildWifiAssistError(): AbstractSetupStep

    fun buildCantConnectRouterError(error: ErrorInfo): CantConnectTryUsingHotspotState

    fun buildConnectionTimeoutError(error: ErrorInfo): ConnectionTimeoutState

    fun buildCantConnectWifiError(error: ErrorInfo): CantConnectWifiState

    fun buildWifiCantConnectScreen(ssid: String, initialWiFiSsid: String): WifiCantConnectScreen

    fun buildConnectionStateScreen(
        deviceName: String,
        connectionState: ConnectionStatus,
        fpChangeWiFiText: String,
        applianceLabel: String,
        useCommunicatingFormat: Boolean,
        checkCloudRetryCount: Int?,
        isMattProductFamily: Boolean
    ): ConnectingScreen

    fun buildWifiCantConnect5GScreen(router: String, isZControl: Boolean): SelectedWifiNotFound

    fun buildGenericError(error: ErrorInfo, isTimeout: Boolean): SomethingWentWrong

    fun buildConnectToHotspotScreen(): ConnectToHotspotScreen

    fun buildRouterError(error: ErrorInfo): WrongWifiPasswordState

    fun buildTimeoutError(error: ErrorInfo): TimeoutState

    /** Null where the error gives no discontinued-device dialog. */
    fun buildNotificationDialog(error: ErrorDetails): DiscontinuedDevice?

    fun buildCharactersError(error: ErrorInfo): UnsupportedCharactersState

    fun buildHotspotWaitScreen(): HotspotWaitScreen
}
