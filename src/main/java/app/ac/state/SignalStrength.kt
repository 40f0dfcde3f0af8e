package app.ac.state

/** The Wi-Fi signal an air conditioner reports; None stands for no signal reported. */
enum class SignalStrength {
    None;

    companion object {
        fun fromString(value: String?): SignalStrength =
            entries.firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: None
    }
}
