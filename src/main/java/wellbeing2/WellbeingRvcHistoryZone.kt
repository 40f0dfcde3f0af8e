/*
 * Serializable zone with a nullable name and a vertex list whose elements are handled by
 * ZoneVertexSerializer through UseSerializers.
 */
@file:UseSerializers(ZoneVertexSerializer::class)

package wellbeing2

import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import wellbeing2.WellbeingRvcHistoryVertices as ZoneVertex

@Serializable
public data class WellbeingRvcHistoryZone(
    val id: String,
    val name: String?,
    val type: String,
    val vertices: List<ZoneVertex>
)
