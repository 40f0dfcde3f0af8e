package app.air

/** The air dimensions that have an explanation page with their own texts. */
enum class AirDimension {
    Humidity,
}
