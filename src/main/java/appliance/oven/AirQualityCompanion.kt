package appliance.oven

/** Companion of [AirQuality]; it has no members of its own. */
class AirQualityCompanion
