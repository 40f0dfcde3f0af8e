package app.model2

/**
 * Every property defaults to null, so an empty object builds an instance with all fields null.
 */
@rC.g
data class TriggerPropertiesEntity(
    val placeId: String? = null,
    val radius: Int? = null,
    val type: String? = null,
    val cronSchedule: String? = null,
    val timeZone: String? = null
)
