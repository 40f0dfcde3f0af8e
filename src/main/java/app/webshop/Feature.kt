package app.webshop

/**
 * A webshop link the app can offer, each switched on per appliance by the feature toggles: the
 * appliance's own page, the shop links in the feed, and the filter pages.
 */
enum class Feature {
    ApplianceWebshop,
    FeedWebshop,
    FilterWebshop,
    AirFilterWebshop,
    WaterFilterWebshop,
}
