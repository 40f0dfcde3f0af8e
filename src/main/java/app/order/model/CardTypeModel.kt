package app.order.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serialized form uses the property names code and name as keys; neither has a default, so both
 * must be present.
 */
@Serializable
data class CardTypeModel(
    val code: String,
    val name: String
) {
    /**
     * Used by [CardTypeModelSerializer]; [seen] has one bit per decoded element (1 code, 2 name)
     * and both are required: a missing one throws before any property is set.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, code: String?, name: String?) : this(
        code.also {
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, CardTypeModelSerializer.descriptor)
            }
        } as String,
        name as String
    )
}
