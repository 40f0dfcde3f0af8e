package helpers

import app.setup2.ApplianceState

/** The name of the Wi-Fi network chosen for the appliance in this setup, where one was chosen. */
fun getSsid(state: ApplianceState): String? = state.wifi.selectedNetwork?.ssid

/** The password entered for the chosen network: the setup state keeps none, so there is none to give. */
fun getPassword(state: ApplianceState): String? = null
