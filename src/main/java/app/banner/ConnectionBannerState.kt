package app.banner

/**
 * The text of the banner that app.oven2.OvenScreenContent shows while the oven is disconnected
 * (app.oven.widgets.ConnectionBanner). Written for that screen.
 */
data class ConnectionBannerState(val message: String)
