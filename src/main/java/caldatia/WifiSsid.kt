package caldatia

import app.setup2.ApplianceState

/** The name of the Wi-Fi network chosen for the appliance in this setup, where one was chosen. */
fun ApplianceState.getSsid(): String? = helpers.getSsid(this)
