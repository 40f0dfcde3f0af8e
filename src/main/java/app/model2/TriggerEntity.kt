package app.model2

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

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
) {
    /**
     * The form [TriggerEntitySerializer] builds it in: [seen] has one bit per element read; type
     * (bit 1) and properties (bit 16) are required, so a value without either fails with
     * MissingFieldException.
     */
    constructor(
        seen: Int,
        type: String?,
        triggerId: String?,
        active: Boolean?,
        status: String?,
        properties: TriggerPropertiesEntity?,
    ) : this(requireSeen(seen, type), triggerId, active, status, properties!!)

    private companion object {
        fun requireSeen(seen: Int, type: String?): String {
            if ((seen and 17) != 17) throwMissingFieldException(seen, 17, TriggerEntitySerializer.descriptor)
            return type!!
        }
    }
}
