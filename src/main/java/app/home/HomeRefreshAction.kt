package app.home

import app.feed3.FeedAction

/**
 * What the account screen's sign-out tile sends (app.account.AccountButtons through
 * app.appliance.nav.EventDispatchLambda kind 5, its one sender): the user signs out, of this device
 * only where [allDevices] is false (the tile beside it, kind 6, asks first about signing out of all
 * devices). The account's side effects (app.account2.AccountEffectFlow) answer it with the sign-out.
 */
data class HomeRefreshAction(val allDevices: Boolean) : FeedAction()
