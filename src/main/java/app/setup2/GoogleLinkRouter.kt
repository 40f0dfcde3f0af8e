package app.setup2

/**
 * The action that app/navigation4/NavigationActionLambda kind 4 dispatches when the user picks a
 * network of the setup's list: the network's [ssid], and whether it was [isManual]ly entered (the
 * picked row gives false).
 */
data class GoogleLinkRouter(val ssid: String, val isManual: Boolean)
