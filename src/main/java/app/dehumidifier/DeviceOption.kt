package app.dehumidifier

/** One option of a device's option list: its name, caption, icon and detail text (each may be missing). */
data class DeviceOption(
    val name: String? = null,
    val caption: String? = null,
    val iconName: String? = null,
    val detail: String? = null,
)
