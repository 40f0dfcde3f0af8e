package wellbeing2

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer

/**
 * The plugin generates a serializer for this class, and startDateTime needs an Instant serializer.
 */
@Serializable(with = IaqDatapointEntitySerializer::class)
data class IaqDatapointEntity(val startDateTime: Instant, val properties: List<IaqDatapointPropertyEntity>) {
    /**
     * The form IaqDatapointEntitySerializer builds it in: [seen] flags the elements read; both
     * are required.
     */
    constructor(seen: Int, startDateTime: Instant?, properties: List<*>?) : this(
        startDateTime ?: throw SerializationException("Field 'startDateTime' is required (seen $seen)"),
        properties?.filterIsInstance<IaqDatapointPropertyEntity>()
            ?: throw SerializationException("Field 'properties' is required (seen $seen)"),
    )

    companion object {
        /** The serializers of the elements that need one of their own, by element index. */
        @JvmField
        val childSerializers: Array<KSerializer<*>> =
            arrayOf(Instant.serializer(), ListSerializer(IaqDatapointPropertyEntitySerializer))
    }
}
