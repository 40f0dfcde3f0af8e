package provisioning.ecp

import app.error2.fromRssi
import app.home.product.SignalQuality

/** The signal strength of a network the appliance found, as its Wi-Fi list carries it. */
typealias ItemStatus = SignalQuality

/** The strength of a network whose [rssi] (in dBm, as the appliance reports it) is given; None without one. */
fun SignalQuality.Companion.resolve(rssi: String?): SignalQuality = SignalQuality.fromRssi(rssi?.trim()?.toIntOrNull())
