package app.device.model

/** The power mode of a device; its screen shows the power-off content while it is [Off]. */
enum class PowerMode {
    Off,
}

/** What a device's screen shows: its [title] and [subtitle] and its [powerMode]. */
data class DeviceScreenState(
    val title: String,
    val subtitle: String,
    val powerMode: PowerMode?,
)
