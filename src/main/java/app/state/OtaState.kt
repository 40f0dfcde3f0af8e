package app.state

/** The firmware update state an air conditioner reports; None stands for none reported. */
enum class OtaState {
    None;

    companion object {
        fun fromString(value: String?): OtaState =
            entries.firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: None
    }
}
