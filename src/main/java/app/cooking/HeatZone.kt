package app.cooking

/**
 * A heat zone of a cooking appliance, or its fan, as the zone picker's callbacks
 * (app.about.ProfileSelectionCallback) hand it on: the entries that its callers name.
 */
enum class HeatZone {
    ZONE1,
    ZONE2,
    ZONE3,
    ZONE4,
    ZONE5,
    FAN,
}
