package pairing

import app.appliance.model2.ScreenContent
import app.appliance4.RemoteStartHandler3
import app.setup.ConfirmPairingScreen
import app.setup.NoInteractionScreen
import app.setup.UarErrorState
import screens.PairingDetails
import screens.PairingFailed
import screens.PairingScreen
import screens.PairingSuccess

/**
 * The pairing screens of appliance setup that RemoteStartHandler hands its pairing calls to; each
 * is the tree's own setup screen, built as RemoteStartHandler3 builds it. [variant] is the kind
 * that the caller names (RemoteStartHandler builds kind 0).
 */
class PairingScreens(val variant: Int) {
    private val setupScreens by lazy { RemoteStartHandler3(variant) }

    /** The screen that waits while the appliance pairs, with no interaction of the user. */
    fun pairingScreen(title: String?, context: ScreenContent?): PairingScreen = NoInteractionScreen()

    /** The error details of a failed pairing. */
    fun pairingDetails(title: String?, message: String?, code: String?): PairingDetails = UarErrorState()

    /** The screen of a failed pairing for the account [message] names. */
    fun pairingFailed(message: String?): PairingFailed = setupScreens.pairingNextScreen(message.orEmpty())

    /** The screen that confirms the pairing of the appliance [name]. */
    fun pairingSuccess(name: String?, context: ScreenContent?): PairingSuccess = ConfirmPairingScreen()
}
