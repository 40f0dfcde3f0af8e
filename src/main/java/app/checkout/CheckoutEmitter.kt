package app.checkout

import app.care.debugmenu.AppState
import app.country.Country
import app.viewmodel2.FlowViewModel
import oneapp.border.Brand2

/**
 * What the checkout reads when it starts: the signed-in user's profile in the app's state
 * ([appState]) and the brand the app is built for ([brandSettings]).
 */
class CheckoutEmitter(val appState: CheckoutAppState, val brandSettings: CheckoutBrandSettings)

/** The app's state as the checkout reads it, from the store [store]. */
class CheckoutAppState(private val store: FlowViewModel) {
    /** The checkout's view of the state now: the user's profile, with the account's country as its address country. */
    fun get(): CheckoutSnapshot =
        CheckoutSnapshot(CheckoutProfile(CheckoutAddress((store.currentState as? AppState)?.coreState?.account?.country)))
}

/** The user's profile as the checkout reads it. */
class CheckoutSnapshot(val profile: CheckoutProfile)

/** The user's profile: the address the checkout starts from. */
class CheckoutProfile(val address: CheckoutAddress)

/** The country of the user's address; null when the account has none. */
class CheckoutAddress(val country: Country?)

/** The brand settings of the app: its [brand]. */
class CheckoutBrandSettings(val brand: BrandSetting = BrandSetting())

/** The brand the app is built for (the first of the brands: no file names another). */
class BrandSetting(private val value: Brand2 = Brand2.entries.first()) {
    fun current(): Brand2 = value
}
