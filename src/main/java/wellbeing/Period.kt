package wellbeing

/**
 * Span over which air quality readings are grouped. The legacy telemetry API takes the name as
 * its aggregate level; the cloud API takes [value] as its view.
 */
enum class Period {
    Minute15,
    Hour,
    Day,
    Month;

    fun value(): String = name.uppercase()
}
