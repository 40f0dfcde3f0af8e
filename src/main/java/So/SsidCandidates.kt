package So

import bluetooth.WifiSsidFilter

/** Whether this network name is that of an appliance's own network (its setup hotspot). */
fun String.mergeUnfilteredScreens(): Boolean = WifiSsidFilter.matches(this)
