package app.appliance.config

/** Which connections the setup of an appliance category offers. */
data class ConnectionOptions(val ble: Boolean = true, val wifi: Boolean = true)

/** Which ways of getting the appliance's product number the setup offers. */
data class PncRetrievalOptions(val qrCode: Boolean = true, val plate: Boolean = false, val manual: Boolean = true)
