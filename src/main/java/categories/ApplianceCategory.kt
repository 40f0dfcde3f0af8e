package categories

/** The kinds of appliance whose filters the filter screen shows: dehumidifiers and air purifiers. */
enum class ApplianceCategory {
    Humidity,
    AirPurifier,
}
