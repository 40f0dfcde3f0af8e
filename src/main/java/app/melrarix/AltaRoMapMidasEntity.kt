/*
 * Wraps a list of nullable MapCrumbMidasEntity crumbs, empty by default, serialized through
 * AltaRoMapMidasEntitySerializer, which takes its list serializer from this companion's one-entry
 * array.
 */
package app.melrarix

import app.model3.MapCrumbMidasEntity
import app.model3.MapCrumbMidasEntitySerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable(with = AltaRoMapMidasEntitySerializer::class)
internal data class AltaRoMapMidasEntity(
    val crumbs: List<MapCrumbMidasEntity?> = emptyList()
) {
    companion object {
        val serializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(MapCrumbMidasEntitySerializer.nullable)
        )
    }
}
