/*
 * Encodes and decodes AltaRoMapEntity with kotlinx.serialization as an 11-element structure whose
 * element order matches the constructor parameters. The init block builds the descriptor, which
 * serialize, deserialize and childSerializers share. List elements use the serializer at the same
 * index in AltaRoMapEntity.serializers, and the other elements use fixed serializers. Every
 * element is registered as optional, so default values can be left out on output, and missing keys
 * become null or an empty list on input.
 */
package app.melrarix

import app.model3.MapCrumbEntity
import app.model3.MapCrumbTransformEntity
import app.model3.MapCrumbTransformEntitySerializer
import app.model3.MapMatchEntity
import app.model3.MapMatchEntitySerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import wellbeing2.WellbeingRvcHistoryZoneStatus as ApplianceDisconnect
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object AltaRoMapEntitySerializer : GeneratedSerializer<AltaRoMapEntity> {

    /**
     * Assigned once in init; every encode and decode goes through this descriptor.
     */
    override val descriptor: SerialDescriptor

    override fun serialize(encoder: Encoder, value: AltaRoMapEntity) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val serializers = AltaRoMapEntity.serializers

        val default0 = emptyList<MapCrumbTransformEntity>()
        // An element is written when the format asks for defaults or the value differs from its
        // default. An empty chargerPoses equals default0 and is skipped unless defaults are
        // encoded.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.chargerPoses != default0) {
            composite.encodeSerializableElement(desc, 0, serializers[0] as KSerializer<List<MapCrumbTransformEntity?>>, value.chargerPoses)
        }
        // Null is the default for each nullable field, so a null value is skipped under the same
        // rule.
        if (composite.shouldEncodeElementDefault(desc, 1) || value.cleaningComplete != null) {
            composite.encodeNullableSerializableElement(desc, 1, Int.serializer(), value.cleaningComplete)
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.robotPose != null) {
            composite.encodeNullableSerializableElement(desc, 2, MapCrumbTransformEntitySerializer, value.robotPose)
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.robotPoseReliable != null) {
            composite.encodeNullableSerializableElement(desc, 3, Boolean.serializer(), value.robotPoseReliable)
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || value.sessionId != null) {
            composite.encodeNullableSerializableElement(desc, 4, Long.serializer(), value.sessionId)
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || value.timestamp != null) {
            composite.encodeNullableSerializableElement(desc, 5, String.serializer(), value.timestamp)
        }
        if (composite.shouldEncodeElementDefault(desc, 6) || value.crumbCollectionDelta != null) {
            composite.encodeNullableSerializableElement(desc, 6, Boolean.serializer(), value.crumbCollectionDelta)
        }
        if (composite.shouldEncodeElementDefault(desc, 7) || value.mapMatch != null) {
            composite.encodeNullableSerializableElement(desc, 7, MapMatchEntitySerializer, value.mapMatch)
        }
        val default8 = emptyList<ApplianceDisconnect>()
        if (composite.shouldEncodeElementDefault(desc, 8) || value.zoneStatus != default8) {
            composite.encodeSerializableElement(desc, 8, serializers[8] as KSerializer<List<ApplianceDisconnect?>>, value.zoneStatus)
        }
        val default9 = emptyList<MapCrumbEntity>()
        if (composite.shouldEncodeElementDefault(desc, 9) || value.crumbs != default9) {
            composite.encodeSerializableElement(desc, 9, serializers[9] as KSerializer<List<MapCrumbEntity?>>, value.crumbs)
        }
        // transforms reuses default0, because empty lists compare equal whatever their element
        // type.
        if (composite.shouldEncodeElementDefault(desc, 10) || value.transforms != default0) {
            composite.encodeSerializableElement(desc, 10, serializers[10] as KSerializer<List<MapCrumbTransformEntity?>>, value.transforms)
        }
        composite.endStructure(desc)
    }

    /**
     * Must list serializers in descriptor order. Nullable fields get nullable wrappers, and the
     * list slots are unwrapped with !! because the companion fills them.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = AltaRoMapEntity.serializers
        return arrayOf(
            serializers[0]!!,
            Int.serializer().nullable,
            MapCrumbTransformEntitySerializer.nullable,
            Boolean.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            MapMatchEntitySerializer.nullable,
            serializers[8]!!,
            serializers[9]!!,
            serializers[10]!!
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): AltaRoMapEntity {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val serializers = AltaRoMapEntity.serializers

        // Each local starts as null to mean not yet seen. Passing the current value back to the
        // decode calls lets the decoder merge an element that appears twice.
        var chargerPoses: List<MapCrumbTransformEntity?>? = null
        var cleaningComplete: Int? = null
        var robotPose: MapCrumbTransformEntity? = null
        var robotPoseReliable: Boolean? = null
        var sessionId: Long? = null
        var timestamp: String? = null
        var crumbCollectionDelta: Boolean? = null
        var mapMatch: MapMatchEntity? = null
        var zoneStatus: List<ApplianceDisconnect?>? = null
        var crumbs: List<MapCrumbEntity?>? = null
        var transforms: List<MapCrumbTransformEntity?>? = null

        var done = false
        while (!done) {
            // decodeElementIndex returns -1 when the structure ends. An index outside 0 to 10
            // throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> done = true
                0 -> chargerPoses = composite.decodeSerializableElement(desc, 0, serializers[0] as KSerializer<List<MapCrumbTransformEntity?>>, chargerPoses)
                1 -> cleaningComplete = composite.decodeNullableSerializableElement(desc, 1, Int.serializer(), cleaningComplete)
                2 -> robotPose = composite.decodeNullableSerializableElement(desc, 2, MapCrumbTransformEntitySerializer, robotPose)
                3 -> robotPoseReliable = composite.decodeNullableSerializableElement(desc, 3, Boolean.serializer(), robotPoseReliable)
                4 -> sessionId = composite.decodeNullableSerializableElement(desc, 4, Long.serializer(), sessionId)
                5 -> timestamp = composite.decodeNullableSerializableElement(desc, 5, String.serializer(), timestamp)
                6 -> crumbCollectionDelta = composite.decodeNullableSerializableElement(desc, 6, Boolean.serializer(), crumbCollectionDelta)
                7 -> mapMatch = composite.decodeNullableSerializableElement(desc, 7, MapMatchEntitySerializer, mapMatch)
                8 -> zoneStatus = composite.decodeSerializableElement(desc, 8, serializers[8] as KSerializer<List<ApplianceDisconnect?>>, zoneStatus)
                9 -> crumbs = composite.decodeSerializableElement(desc, 9, serializers[9] as KSerializer<List<MapCrumbEntity?>>, crumbs)
                10 -> transforms = composite.decodeSerializableElement(desc, 10, serializers[10] as KSerializer<List<MapCrumbTransformEntity?>>, transforms)
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure is called only after the loop has consumed every element.
        composite.endStructure(desc)
        // Lists that were absent become empty, and absent nullable fields stay null. For example,
        // input holding only sessionId 5 yields sessionId 5, four empty lists and null everywhere
        // else.
        return AltaRoMapEntity(
            chargerPoses = chargerPoses ?: emptyList(),
            cleaningComplete = cleaningComplete,
            robotPose = robotPose,
            robotPoseReliable = robotPoseReliable,
            sessionId = sessionId,
            timestamp = timestamp,
            crumbCollectionDelta = crumbCollectionDelta,
            mapMatch = mapMatch,
            zoneStatus = zoneStatus ?: emptyList(),
            crumbs = crumbs ?: emptyList(),
            transforms = transforms ?: emptyList()
        )
    }

    init {
        // The string is the descriptor's serial name, and 11 is its element count, which must
        // match the addElement calls below.
        val plugin = PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.wellbeing.rvc_map_cleaning_session.repo.entity.cleaning_session_map.AltaRoMapEntity",
            this,
            11
        )
        // The order of the addElement calls fixes each element's index, and true marks the element
        // as optional.
        plugin.addElement("chargerPoses", true)
        plugin.addElement("cleaningComplete", true)
        plugin.addElement("robotPose", true)
        plugin.addElement("robotPoseReliable", true)
        plugin.addElement("sessionId", true)
        plugin.addElement("timestamp", true)
        plugin.addElement("crumbCollectionDelta", true)
        plugin.addElement("mapMatch", true)
        plugin.addElement("zoneStatus", true)
        plugin.addElement("crumbs", true)
        plugin.addElement("transforms", true)
        // Assigned last, after all elements are registered.
        descriptor = plugin
    }
}
