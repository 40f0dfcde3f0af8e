/*
 * Converts PersistentMapEntity to and from a kotlinx.serialization format as a structure of eight
 * indexed elements, each marked optional. serialize writes an element only when the format asks
 * for defaults or when the value differs from its default, which is null for the six scalars and
 * an empty list for crumbs and transforms. deserialize accepts elements in whatever order the
 * decoder reports them and gives each one that never appears its default. The descriptor,
 * childSerializers, serialize and deserialize must use the same indices, or values land in the
 * wrong fields.
 */
package app.persistentmap

import app.model3.MapCrumbEntity
import app.model3.MapCrumbEntitySerializer
import app.model3.MapCrumbTransformEntity
import app.model3.MapCrumbTransformEntitySerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object PersistentMapEntitySerializer : GeneratedSerializer<PersistentMapEntity> {
    /**
     * The count of 8 passed here must equal the number of addElement calls. Each true flag marks
     * that element optional, matching the defaults declared on PersistentMapEntity.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.rvc_map.repo.entity.persistent_map.PersistentMapEntity",
        this, 8
    ).apply {
        // The order of these calls sets the indices 0 to 7 that every method below relies on.
        addElement("chargerPose", true)
        addElement("uuid", true)
        addElement("sequenceNo", true)
        addElement("sessionId", true)
        addElement("mapState", true)
        addElement("timestamp", true)
        addElement("crumbs", true)
        addElement("transforms", true)
    }

    // Built once and shared; list elements may be null
    private val crumbsSerializer = ListSerializer(MapCrumbEntitySerializer.nullable)
    private val transformsSerializer = ListSerializer(MapCrumbTransformEntitySerializer.nullable)

    /**
     * Returns one serializer per element in index order, so it must follow the descriptor; the two
     * list entries reuse the shared instances.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MapCrumbTransformEntitySerializer.nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        PersistentMapTimestampEntitySerializer.nullable,
        crumbsSerializer,
        transformsSerializer
    )

    override fun serialize(encoder: Encoder, value: PersistentMapEntity) {
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault tells whether the format wants default values written; for
        // kotlinx Json this follows its encodeDefaults setting. For example, with that setting
        // off, an entity with only uuid set encodes as just the uuid key.
        val encodeChargerPose = output.shouldEncodeElementDefault(descriptor, 0)
        if (encodeChargerPose || value.chargerPose != null) {
            output.encodeNullableSerializableElement(descriptor, 0, MapCrumbTransformEntitySerializer, value.chargerPose)
        }

        val encodeUuid = output.shouldEncodeElementDefault(descriptor, 1)
        if (encodeUuid || value.uuid != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.uuid)
        }

        val encodeSequenceNo = output.shouldEncodeElementDefault(descriptor, 2)
        if (encodeSequenceNo || value.sequenceNo != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.sequenceNo)
        }

        val encodeSessionId = output.shouldEncodeElementDefault(descriptor, 3)
        if (encodeSessionId || value.sessionId != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.sessionId)
        }

        val encodeMapState = output.shouldEncodeElementDefault(descriptor, 4)
        if (encodeMapState || value.mapState != null) {
            output.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.mapState)
        }

        val encodeTimestamp = output.shouldEncodeElementDefault(descriptor, 5)
        if (encodeTimestamp || value.timestamp != null) {
            output.encodeNullableSerializableElement(descriptor, 5, PersistentMapTimestampEntitySerializer, value.timestamp)
        }

        val encodeCrumbs = output.shouldEncodeElementDefault(descriptor, 6)
        // The list is compared by content against an empty list, so an empty crumbs list counts as
        // the default and is skipped like a null scalar.
        if (encodeCrumbs || value.crumbs != listOf<Any>()) {
            // The list itself is never null, so the non-nullable element call is used; null items
            // inside it go through the nullable item serializer.
            output.encodeSerializableElement(descriptor, 6, crumbsSerializer, value.crumbs)
        }

        val encodeTransforms = output.shouldEncodeElementDefault(descriptor, 7)
        if (encodeTransforms || value.transforms != listOf<Any>()) {
            output.encodeSerializableElement(descriptor, 7, transformsSerializer, value.transforms)
        }

        // Must come after the last element so the format can close the structure that
        // beginStructure opened.
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PersistentMapEntity {
        val input = decoder.beginStructure(descriptor)
        // Every local starts as null, so an element that never appears can be detected and given
        // its default after the loop.
        var chargerPose: MapCrumbTransformEntity? = null
        var uuid: String? = null
        var sequenceNo: Int? = null
        var sessionId: Int? = null
        var mapState: Int? = null
        var timestamp: PersistentMapTimestampEntity? = null
        var crumbs: List<MapCrumbEntity?>? = null
        var transforms: List<MapCrumbTransformEntity?>? = null
        var reading = true
        // Loops until the decoder returns DECODE_DONE, and any index outside 0 to 7 throws
        // UnknownFieldException. The value read so far is passed back as previousValue, so a
        // repeated index replaces the earlier value or, for serializers that merge, is combined
        // with it.
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> chargerPose = input.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    MapCrumbTransformEntitySerializer,
                    chargerPose
                )

                1 -> uuid = input.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    uuid
                )

                2 -> sequenceNo = input.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    Int.serializer(),
                    sequenceNo
                )

                3 -> sessionId = input.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    Int.serializer(),
                    sessionId
                )

                4 -> mapState = input.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    Int.serializer(),
                    mapState
                )

                5 -> timestamp = input.decodeNullableSerializableElement(
                    descriptor, 5, PersistentMapTimestampEntitySerializer, timestamp
                )

                6 ->
                    crumbs =
                        input.decodeSerializableElement(descriptor, 6, crumbsSerializer, crumbs)

                7 ->
                    transforms =
                        input.decodeSerializableElement(
                            descriptor,
                            7,
                            transformsSerializer,
                            transforms
                        )

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Absent scalars stay null while an absent list becomes empty, so the entity's lists are
        // never null. For example, input holding only sessionId 3 yields sessionId 3, two empty
        // lists and every other field null.
        return PersistentMapEntity(
            chargerPose,
            uuid,
            sequenceNo,
            sessionId,
            mapState,
            timestamp,
            @Suppress("USELESS_CAST")
            (if (crumbs !== null)
                crumbs
            else
                @Suppress("ABANDONED_ELVIS_OPERATOR") (null as List<MapCrumbEntity?>?)
                    ?: listOf()),
            @Suppress("USELESS_CAST")
            (if (transforms !== null)
                transforms
            else
                @Suppress("ABANDONED_ELVIS_OPERATOR") (null as List<MapCrumbTransformEntity?>?)
                    ?: listOf())
        )
    }
}
