/*
 * Declares the builders of the screens of appliance setup's pairing step: an implementation turns
 * the given titles, messages and screen content into each screen's state; the interface keeps no
 * state and requires no order of calls.
 */
package app.pairing

import app.appliance.model2.ScreenContent
import app.setup.ConfirmPairingScreen
import app.setup.DebugProveAccessState
import app.setup.NoInteractionScreen
import app.setup.UarErrorState
import app.setup.UarFalseState

/**
 * Builds the screens of the pairing step of appliance setup. Supertype of
 * app.appliance4.ApplianceApi.
 */
interface PairingApi {
    fun uarErrorScreen(title: String, message: String, info: String): UarErrorState

    fun confirmPairingScreen(applianceName: String, content: ScreenContent): ConfirmPairingScreen

    /**
     * The validation may be null, so an implementation must build a state without one.
     */
    fun newStatusItem(
        validation: Int?,
        hasScanError: Boolean,
        isWelAdTestMode: Boolean,
        accessToken: String
    ): DebugProveAccessState

    fun pairingNextScreen(message: String): UarFalseState

    fun noInteractionScreen(title: String, content: ScreenContent): NoInteractionScreen
}
