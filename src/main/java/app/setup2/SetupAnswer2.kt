package app.setup2

/**
 * The appliance network the setup goes on with (beside the abstract
 * [SetupAnswer]): its name [ssid], and whether it is the network of the appliance paired before.
 */
data class SetupAnswer2(val ssid: String, val isPairedAppliance: Boolean) : SetupEvent()
