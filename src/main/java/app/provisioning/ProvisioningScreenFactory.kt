/*
 * Declares one builder per appliance-setup screen, each returning that screen's state type from
 * app.setup or app.setup.screens. Most error builders take an ErrorInfo.
 * buildDiscontinuedErrorAlias takes an ErrorDescriptor instead, and the wifi-assist, hotspot and
 * hotspot-wait builders take nothing. The interface holds no state and fixes no order of calls.
 */
package app.provisioning

import app.errors2.ErrorDescriptor
import app.errors2.ErrorInfo
import app.setup.CantConnectTryUsingHotspotState
import app.setup.ConnectingScreen
import app.setup.ConnectionStatus
import app.setup.SelectedWifiNotFound
import app.setup.SomethingWentWrong
import app.setup.UnsupportedCharactersState
import app.setup.WrongWifiPasswordState
import app.setup.screens.CantConnectToRouterState
import app.setup.screens.CantConnectWifiState
import app.setup.screens.ConnectionTimeoutState
import app.setup.screens.DiscontinuedState
import app.setup.screens.ErrorTimeoutState
import app.setup.screens.HotspotWaitState
import app.setup.screens.SelectedWifiCantConnect
import app.setup.screens.WifiAssistErrorState

/** Builds the screens of the appliance setup: its error screens, the connecting screen and the hotspot screens. */
interface ProvisioningScreenFactory {
    fun buildCantConnectRouterError(error: ErrorInfo): CantConnectToRouterState
    fun buildWifiAssistError(): WifiAssistErrorState
    fun buildConnectionTimeoutError(error: ErrorInfo): ConnectionTimeoutState
    fun buildCantConnectWifiError(error: ErrorInfo): CantConnectWifiState
    /**
     * Both the chosen SSID and the initial one may be null.
     */
    fun buildWifiCantConnectScreen(ssid: String?, initialWiFiSsid: String?): SelectedWifiNotFound
    /**
     * Builds the connecting screen from the current ConnectionStatus and the nullable texts and
     * flags it shows; checkCloudRetryCount may be null.
     */
    fun buildConnectionStateScreen(
        deviceName: String?,
        connectionState: ConnectionStatus,
        fpChangeWiFiText: String?,
        applianceLabel: String?,
        useCommunicatingFormat: Boolean,
        checkCloudRetryCount: Int?,
        isMattProductFamily: Boolean,
    ): ConnectingScreen
    fun buildWifiCantConnect5GScreen(router: String?, isZControl: Boolean): SelectedWifiCantConnect
    /**
     * One builder serves both timeout and other failures, told apart by isTimeout.
     */
    fun buildGenericError(error: ErrorInfo, isTimeout: Boolean): SomethingWentWrong
    fun buildConnectToHotspotScreen(): CantConnectTryUsingHotspotState
    fun buildRouterError(error: ErrorInfo): WrongWifiPasswordState
    fun buildTimeoutError(error: ErrorInfo): ErrorTimeoutState
    fun buildCharactersError(error: ErrorInfo): UnsupportedCharactersState
    fun buildDiscontinuedErrorAlias(error: ErrorDescriptor): DiscontinuedState
    fun buildHotspotWaitScreen(): HotspotWaitState
}
