package app.model2

import kotlinx.serialization.Serializable

/**
 * All properties but type and properties default to null, so only those two are required to build
 * one.
 */
@Serializable(with = TriggerEntitySerializer::class)
data class TriggerEntity(
    val type: String,
    val triggerId: String? = null,
    val active: Boolean? = null,
    val status: String? = null,
    val properties: TriggerPropertiesEntity
)
