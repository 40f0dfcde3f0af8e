package wellbeing

/**
 * Air quality light of a purifier: off, on, or dimmed to ambient. The constant name is the value
 * sent to the appliance.
 */
enum class AmbientMode {
    NotSet,
    Off,
    On,
    Ambient;

    companion object {
        /** The mode named [value], ignoring case and surrounding blanks; NotSet otherwise. */
        fun parse(value: String?): AmbientMode =
            entries.firstOrNull { it != NotSet && it.name.equals(value?.trim(), ignoreCase = true) } ?: NotSet

        fun fromValue(value: String?): AmbientMode = parse(value)
    }
}
