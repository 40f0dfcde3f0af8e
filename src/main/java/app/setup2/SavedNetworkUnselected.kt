package app.setup2

/** Setup intent: the saved Wi-Fi network is not used (the counterpart of [SavedNetworkSelected]). */
object SavedNetworkUnselected : SetupIntent()
