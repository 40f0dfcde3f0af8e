package geo

/** The market zone a country belongs to; a country of no listed zone is OTHER. */
enum class CountryZone {
    EU,
    APMEA,
    LAM,
    US,
    OTHER,
}
