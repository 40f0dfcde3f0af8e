package wellbeing

/** What an air appliance mainly does: purify, humidify or heat the air. */
enum class ProductType {
    AIRPURIFIER,
    HUMIDIFICATION,
    HEATING,
}
