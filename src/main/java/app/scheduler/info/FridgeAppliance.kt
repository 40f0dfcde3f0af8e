package app.scheduler.info

/** The messages the scheduler shows when electricity prices can't be used. */
enum class FridgeAppliance {
    /** The price tier service is down. */
    PRICE_TIERS_SERVICE_UNAVAILABLE,

    /** Prices for the future are not available yet. */
    FUTURE_FEATURE_UNAVAILABLE,
}
