package app.ota

/** How the firmware update (OTA) screen is shown. */
enum class OtaScreen {
    ExpandedScreen,
}
