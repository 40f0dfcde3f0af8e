package app.state

/** The air quality an air conditioner reports; NotSet when it reports none. */
enum class AirQualityState {
    NotSet;

    companion object {
        /** The constant named [value] (case ignored), else NotSet. */
        fun fromString(value: String?): AirQualityState =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NotSet
    }
}
