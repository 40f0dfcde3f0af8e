package bluetooth

import app.setup.ssid.SsidPatterns

/** Tells the appliances' own network and Bluetooth names (their setup access points) from others. */
object WifiSsidFilter {

    /** Whether [name] is the name of an appliance's own network or Bluetooth device. */
    fun matches(name: String): Boolean = SsidPatterns.appliancePatterns.any { it.matches(name) }

    /** Whether the network [ssid] is an appliance's own network (the phone is on the appliance's access point). */
    fun isFiltered(ssid: String): Boolean = matches(ssid)
}
