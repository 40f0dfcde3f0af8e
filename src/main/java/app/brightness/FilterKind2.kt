package app.brightness

/** The filters of an air purifier or air conditioner as the meatball menu opens them ([FilterKind] is the hood's). */
enum class FilterKind2 {
    Particle,
    Odor,
    Humidity,
    MultiLayer,
    Dust,
    PreFilter,
}
