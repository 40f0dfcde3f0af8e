package app.banner

/** The state of a banner: the [message] it shows. */
interface BannerState {
    /** The message the banner shows (an app.alerts.AlertMessage where it shows an alert); null for none. */
    val message: Any?
}
