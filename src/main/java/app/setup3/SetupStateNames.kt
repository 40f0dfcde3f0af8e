package app.setup3

import app.setup2.SetupState

/** The name of the appliance being set up (its hotspot's SSID), or null while none is chosen. */
fun SetupState.getApplianceName(): String? = app.setup.util.getApplianceName(this)
