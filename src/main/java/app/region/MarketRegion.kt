package app.region

/** The MarketRegion values that its callers name, in the order of their names. */
enum class MarketRegion {
    APMEA,
}
