package app.device

/**
 * Opens what the device shows for a link of the app: the open-source licence screens hand it the
 * link of the licence row the user clicked (app.actions.LicenseClickAction, LicenseListContent).
 */
interface DeviceInfoService {
    /** Shows the licence text found at [link]. */
    fun showLicense(link: String)
}
