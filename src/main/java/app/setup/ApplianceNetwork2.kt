package app.setup

/**
 * An appliance network offered for choice, in the shape the network matcher builds it
 * (beside [ApplianceNetwork]): the icon of the appliance type it belongs to and its name.
 */
data class ApplianceNetwork2(val icon: String?, val ssid: String)
