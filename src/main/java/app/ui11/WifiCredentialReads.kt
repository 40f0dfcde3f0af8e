package app.ui11

import app.setup2.ApplianceState

/** The name of the Wi-Fi network chosen for the appliance in this setup, where one was chosen. */
fun ApplianceState.getSsid(): String? = helpers.getSsid(this)

/** The password entered for the chosen network, where the setup state keeps one. */
fun ApplianceState.getPassword(): String? = helpers.getPassword(this)

/** [getSsid] for the callers that hand the state as an argument. */
@JvmName("getSsidOf")
fun getSsid(state: ApplianceState): String? = helpers.getSsid(state)
