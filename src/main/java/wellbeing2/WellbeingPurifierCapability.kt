package wellbeing2

/**
 * A capability of a purifier that the cloud lists as an empty object ("humidity": {}): its presence
 * is all it says. WellbeingPurifierCapabilitiesEntity reads it with an ObjectSerializer.
 */
object WellbeingPurifierCapability
