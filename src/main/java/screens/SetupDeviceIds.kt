package screens

import app.setup2.SetupState

/**
 * The device id of the appliance being set up, as the provisioning workflow compares it with the
 * phone's current Wi-Fi network: the name of the appliance's own network; null while unknown.
 */
fun getDeviceId(state: SetupState): String? = state.appliances.current.appliance?.ssid
