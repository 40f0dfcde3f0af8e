package deviceinfo

/** A device an option is applied to. */
data class DeviceInfo(val id: String)
