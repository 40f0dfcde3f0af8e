package app.model2

/**
 * All properties but type and properties default to null, so only those two are required to build
 * one.
 */
@rC.g
data class TriggerEntity(
    val type: String,
    val triggerId: String? = null,
    val active: Boolean? = null,
    val status: String? = null,
    val properties: TriggerPropertiesEntity
)
