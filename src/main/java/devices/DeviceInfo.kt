package devices

/** The appliance a screen is about: its [applianceId] and the [name] the user gave it. */
data class DeviceInfo(
    val applianceId: String,
    val name: String = "",
)
