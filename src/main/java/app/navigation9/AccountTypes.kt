@file:JvmName("AccountTypes")

package app.navigation9

import app.state.CoreState

/**
 * The kind of account the user is signed in with, as the onboarding's analytics log it
 * (NavigationAction, RouteDispatchAction): "guest" for a guest account, else "registered" (the
 * kinds that the store's sign-in state tells apart; the names are placeholders).
 */
fun accountTypeOf(core: CoreState): String = if (core.auth.userIsGuest) "guest" else "registered"
