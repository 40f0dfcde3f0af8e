package devicestatus

/** An appliance's connection as its details screen shows it: a [status] text and whether it is connected. */
class DeviceConnection(val status: String?, val isConnected: Boolean)

/** The header of an appliance's details: its [title], an [accent] line and whether it is offline. */
class DeviceHeader(val title: String?, val accent: String?, val isOffline: Boolean)
