package app.appliancerecords

import app.wellbeing.reducer.Action2

/**
 * An appliance that the Wi-Fi setup found on the network (wifi.NetworkProbeEmitter): its
 * [address] and [name] as it announced them, whether it [appeared] just now, and its [id].
 */
data class ApplianceRecord(
    val address: String,
    val name: String,
    val appeared: Boolean,
    val id: String,
) : Action2
