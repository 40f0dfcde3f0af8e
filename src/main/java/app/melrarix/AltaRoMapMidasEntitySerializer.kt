/*
 * One-element counterpart of AltaRoMapEntitySerializer for AltaRoMapMidasEntity. The descriptor
 * built in init holds a single optional crumbs element. serialize writes it only when it is
 * non-empty or defaults are requested, and deserialize loops over element indices until the
 * structure ends.
 */
package app.melrarix

import app.model3.MapCrumbMidasEntity
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object AltaRoMapMidasEntitySerializer : GeneratedSerializer<AltaRoMapMidasEntity> {

    override val descriptor: SerialDescriptor

    override fun serialize(encoder: Encoder, value: AltaRoMapMidasEntity) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val default0 = emptyList<MapCrumbMidasEntity>()
        // An empty crumbs list equals the default and is skipped unless the encoder is set to
        // encode defaults.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.crumbs != default0) {
            composite.encodeSerializableElement(desc, 0, AltaRoMapMidasEntity.serializers[0] as KSerializer<List<MapCrumbMidasEntity?>>, value.crumbs)
        }
        composite.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(AltaRoMapMidasEntity.serializers[0])

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): AltaRoMapMidasEntity {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val serializers = AltaRoMapMidasEntity.serializers

        var crumbs: List<MapCrumbMidasEntity?>? = null

        var done = false
        while (!done) {
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> done = true
                // Passing the previous value lets the decoder merge a repeated crumbs element; any
                // index other than 0 throws.
                0 -> crumbs = composite.decodeSerializableElement(desc, 0, serializers[0] as KSerializer<List<MapCrumbMidasEntity?>>, crumbs)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // A missing crumbs key gives an empty list rather than null.
        return AltaRoMapMidasEntity(crumbs = crumbs ?: emptyList())
    }

    init {
        val plugin = PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.wellbeing.rvc_map_cleaning_session.repo.entity.cleaning_session_map.AltaRoMapMidasEntity",
            this,
            1
        )
        // Index 0 and optional, matching the single slot of AltaRoMapMidasEntity.serializers.
        plugin.addElement("crumbs", true)
        descriptor = plugin
    }
}
