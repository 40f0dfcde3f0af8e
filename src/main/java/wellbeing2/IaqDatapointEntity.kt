package wellbeing2

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * The plugin generates a serializer for this class, and startDateTime needs an Instant serializer.
 */
@Serializable
data class IaqDatapointEntity(val startDateTime: Instant, val properties: List<IaqDatapointPropertyEntity>) {
}
