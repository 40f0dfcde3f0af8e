package location

/** Opens the appliance's location. */
object OpenLocationAction
