/*
 * Declares fourteen builders for the network step of appliance setup, each returning its own state
 * type. Seven read an ErrorInfo and one reads an ErrorDescriptor. Two of them, getErrorResolver
 * and getFallbackLink, give helpers instead of a screen. Nothing here holds state or needs calls
 * in a set order.
 */
package networking

import app.errors2.ErrorDescriptor
import app.errors2.ErrorInfo
import app.setup.ConnectingScreen
import app.setup.ConnectionStatus
import app.setup.SomethingWentWrong
import app.setup.UnsupportedCharactersState
import app.setup.screens.CantConnectToRouterState
import screens.ConnectedMessage
import screens.ConnectionErrorScreen
import screens.ConnectionErrorState
import screens.ErrorResolver
import screens.FallbackLink
import screens.GenericErrorState
import screens.PhoneNumberRouter
import screens.RouterErrorState
import screens.TimeoutErrorState
import screens.UnknownErrorState

/**
 * Builds the screens of the network step of appliance setup, in the shape RemoteStartHandler
 * implements (each built by app.setup.provisioning.ProvisioningUiFactory, as in the tree's own
 * app.network.setup.NetworkSetupApi).
 */
interface NetworkSetupApi {
    fun buildCantConnectRouterError(error: ErrorInfo): CantConnectToRouterState

    /**
     * The only screen builder that takes no input.
     */
    fun buildWifiAssistError(): PhoneNumberRouter

    fun buildCantConnectWifiError(error: ErrorInfo): ConnectionErrorState

    fun buildConnectionTimeoutError(error: ErrorInfo): TimeoutErrorState

    fun buildWifiCantConnectScreen(networkName: String?, message: String?): ConnectedMessage

    /**
     * Carries the whole progress view in one call: progress is nullable, and loading and retry are
     * separate flags.
     */
    fun buildConnectionStateScreen(
        title: String?,
        connectionState: ConnectionStatus,
        networkName: String?,
        message: String?,
        loading: Boolean,
        progress: Int?,
        retry: Boolean,
    ): ConnectingScreen

    /**
     * Takes the network name together with a dualBand flag, with no ErrorInfo.
     */
    fun buildWifiCantConnect5GScreen(networkName: String?, dualBand: Boolean): GenericErrorState

    fun buildGenericError(error: ErrorInfo, retry: Boolean): SomethingWentWrong

    fun getErrorResolver(): ErrorResolver

    fun buildUnknownError(error: ErrorInfo): UnknownErrorState

    fun buildRouterError(error: ErrorInfo): RouterErrorState

    fun buildCharactersError(error: ErrorInfo): UnsupportedCharactersState

    /**
     * Reads an ErrorDescriptor, where the other error builders take ErrorInfo.
     */
    fun buildConnectionErrorScreen(error: ErrorDescriptor): ConnectionErrorScreen

    fun getFallbackLink(): FallbackLink
}
