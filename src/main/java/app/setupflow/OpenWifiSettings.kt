package app.setupflow

/** The setup event that opens the phone's Wi-Fi settings. */
object OpenWifiSettings
