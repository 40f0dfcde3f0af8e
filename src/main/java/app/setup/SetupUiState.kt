package app.setup

/** The state of the setup screen: whether the phone is connected to a Wi-Fi network. */
data class SetupUiState(val isWifiConnected: Boolean = false)
