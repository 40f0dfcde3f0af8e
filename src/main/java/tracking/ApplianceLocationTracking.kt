package tracking

/**
 * The tracking names of the appliance location screen, as the location flows read them
 * (`TrackingEvents.applianceLocation`): the share event of a first location, the menu screen name
 * and the primary (update) and secondary (delete) actions. Each name is the entry's own name
 * (placeholders, README).
 */
object ApplianceLocationTracking {
    val shareEvent: String = "shareEvent"
    val menuEvent: String = "menuEvent"
    val primaryAction: String = "primaryAction"
    val secondaryAction: String = "secondaryAction"
}

/** The appliance location screen's tracking names. */
val TrackingEvents.applianceLocation: ApplianceLocationTracking get() = ApplianceLocationTracking
