package pairing

import app.appliance.model2.ScreenContent
import screens.PairingDetails
import screens.PairingFailed
import screens.PairingProgress
import screens.PairingScreen
import screens.PairingSuccess

/**
 * Builds the screens of the pairing step of appliance setup, in the shape RemoteStartHandler
 * implements (its pairing screens come from [PairingScreens]).
 */
interface ScreenBuilder {
    fun pairingScreen(title: String?, context: ScreenContent?): PairingScreen

    fun pairingDetails(title: String?, message: String?, code: String?): PairingDetails

    fun pairingProgress(progress: Int?, loading: Boolean, failed: Boolean, message: String?): PairingProgress

    fun pairingFailed(message: String?): PairingFailed

    fun pairingSuccess(name: String?, context: ScreenContent?): PairingSuccess
}
