package app.about

import app.care.debugmenu.AppState
import country.Country

/**
 * The sign-in flow's view of the app state (LoadAndDisplayCoroutine): the country the user's
 * account is in, and the credential failure the state keeps for a multi-factor step. The app
 * state keeps no such failure, so it is null.
 */
internal class SignInCheckoutState(val countryState: CountryState, val mfaPayload: MfaPayload) {
    class CountryState(val country: Country?)

    class MfaPayload(val credentialFailure: Any?)
}

internal val AppState.checkoutState: SignInCheckoutState
    get() = SignInCheckoutState(
        SignInCheckoutState.CountryState(accountState.country),
        SignInCheckoutState.MfaPayload(null),
    )
