package app.screens2

import app.setup2.SetupState
import app.setup3.getApplianceName

/** The network the setup looks for: the hotspot of the appliance being set up (its name), or null. */
fun executeSalesforceRequest(state: SetupState): String? = state.getApplianceName()
