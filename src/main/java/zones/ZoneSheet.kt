package zones

/** Which part of the climate the details sheet shows: one of the four zones or the fan. */
enum class ZoneSheet {
    ZONE1,
    ZONE2,
    ZONE3,
    ZONE4,
    FAN,
}
