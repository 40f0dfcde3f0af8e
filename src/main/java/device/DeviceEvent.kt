package device

/** An event an appliance reported: its kind and its data. */
data class DeviceEvent(val type: String, val payload: Any? = null)
