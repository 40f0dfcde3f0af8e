package app.account

import app.feed3.FeedAction

/** The ways the user can sign out: from this device only, or from all devices of the account. */
enum class SignOutOption {
    SIGN_OUT,
    SIGN_OUT_FROM_ALL_DEVICES,
}

/** The user confirmed signing out (app.appliance.nav.EventForwarder). */
object SignOutConfirmed : FeedAction()
