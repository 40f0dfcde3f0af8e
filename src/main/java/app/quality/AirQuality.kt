package app.quality

/**
 * The air quality level a sensor reports, shown on an appliance card; [None] when the card has no
 * reading.
 */
enum class AirQuality {
    None,
}
