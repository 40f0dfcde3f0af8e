/*
 * Converts MetadataEntity, ten optional nullable fields, to and from kotlinx.serialization
 * formats. One of those fields, eventOcpIds, is a list of OcpIds items. The descriptor,
 * childSerializers, serialize and deserialize all share one index numbering from 0 to 9. A single
 * cached list serializer handles the eventOcpIds element in every one of them. Encoding omits null
 * fields unless the format requests defaults. Decoding gathers the elements in any order and
 * builds the entity, leaving absent fields null.
 */
@file:OptIn(InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * All defaults are null, so building the entity from the decoder's untouched locals gives the same
 * result as omitting those fields.
 */
@Serializable(MetadataEntitySerializer::class)
data class MetadataEntity(
    val name: String? = null,
    val eventId: String? = null,
    val cron: String? = null,
    val applianceID: String? = null,
    val eventOcpIds: List<app.model2.OcpIds>? = null,
    val groupId: String? = null,
    val dateCreatedEpochSeconds: Long? = null,
    val dateModifiedEpochSeconds: Long? = null,
    val schedulerType: String? = null,
    val version: Int? = null,
)

object MetadataEntitySerializer : GeneratedSerializer<MetadataEntity> {
    /**
     * The ten addElement calls fix the indices: name 0, eventId 1, cron 2, applianceID 3,
     * eventOcpIds 4, groupId 5, dateCreatedEpochSeconds 6, dateModifiedEpochSeconds 7,
     * schedulerType 8 and version 9. All of them are optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.routines.repo.entity.MetadataEntity", this, 10).apply {
        addElement("name", true)
        addElement("eventId", true)
        addElement("cron", true)
        addElement("applianceID", true)
        addElement("eventOcpIds", true)
        addElement("groupId", true)
        addElement("dateCreatedEpochSeconds", true)
        addElement("dateModifiedEpochSeconds", true)
        addElement("schedulerType", true)
        addElement("version", true)
    }

    /**
     * The list serializer is built once and shared by childSerializers, serialize and deserialize.
     * Each list item is encoded and decoded by OcpIdsSerializer.
     */
    private val eventOcpIdsSerializer = ListSerializer(app.model2.OcpIdsSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entry i must match element i of the descriptor, including the Long pair at 6 and 7 and Int
     * at 9. A mismatch would describe the wrong type for that element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        eventOcpIdsSerializer.nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
    )

    /**
     * Every element follows the same rule: it is written when the format asks for defaults or the
     * field is non-null. A null field is dropped when defaults are off.
     */
    override fun serialize(encoder: Encoder, value: MetadataEntity) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.name != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.eventId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.eventId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.cron != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.cron)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.applianceID != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.applianceID)
        }
        // An empty list is non-null, so it is still written as an empty collection. Only a null
        // list is subject to the defaults check.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.eventOcpIds != null) {
            output.encodeNullableSerializableElement(descriptor, 4, eventOcpIdsSerializer, value.eventOcpIds)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.groupId != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.groupId)
        }
        // The two timestamps go through Long.serializer(), so their numbers pass through unchanged
        // with no unit conversion here.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.dateCreatedEpochSeconds != null) {
            output.encodeNullableSerializableElement(descriptor, 6, Long.serializer(), value.dateCreatedEpochSeconds)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.dateModifiedEpochSeconds != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Long.serializer(), value.dateModifiedEpochSeconds)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.schedulerType != null) {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.schedulerType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.version != null) {
            output.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.version)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MetadataEntity {
        val input = decoder.beginStructure(descriptor)

        // The locals are typed Any? and start null. Any element that never arrives therefore
        // reaches the constructor as null, which is its declared default.
        var name: Any? = null
        var eventId: Any? = null
        var cron: Any? = null
        var applianceID: Any? = null
        var eventOcpIds: Any? = null
        var groupId: Any? = null
        var dateCreatedEpochSeconds: Any? = null
        var dateModifiedEpochSeconds: Any? = null
        var schedulerType: Any? = null
        var version: Any? = null
        var readElementIndex = 1
        // index collects one bit per element seen, 1 << i for index i, from 1 for name up to 512
        // for version. Input with only name and version gives 1 or 512 = 513. The constructor call
        // does not read the mask.
        var index = 0

        while (readElementIndex != -1) {
            // -1 ends the loop. Any index outside 0..9, such as -3 for an unrecognised key, throws
            // UnknownFieldException.
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> readElementIndex = -1
                0 -> {
                    name = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        name
                    )
                    index = index or 1
                }

                1 -> {
                    eventId = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        eventId
                    )
                    index = index or 2
                }

                2 -> {
                    cron = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        cron
                    )
                    index = index or 4
                }

                3 -> {
                    applianceID = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        applianceID
                    )
                    index = index or 8
                }

                4 -> {
                    // A missing field inside any list item throws a missing-field exception from
                    // OcpIdsSerializer and aborts the whole decode. An explicit null for the list
                    // itself is accepted.
                    eventOcpIds = input.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        eventOcpIdsSerializer,
                        eventOcpIds
                    )
                    index = index or 16
                }

                5 -> {
                    groupId = input.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        groupId
                    )
                    index = index or 32
                }

                6 -> {
                    dateCreatedEpochSeconds = input.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        Long.serializer(),
                        dateCreatedEpochSeconds
                    )
                    index = index or 64
                }

                7 -> {
                    dateModifiedEpochSeconds = input.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        Long.serializer(),
                        dateModifiedEpochSeconds
                    )
                    index = index or 128
                }

                8 -> {
                    schedulerType = input.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        String.serializer(),
                        schedulerType
                    )
                    index = index or 256
                }

                9 -> {
                    // An element that appears twice is decoded again with the earlier value passed
                    // as the previous value.
                    version = input.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        Int.serializer(),
                        version
                    )
                    index = index or 512
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        // Arguments are passed by position in declaration order, so this call must change whenever
        // a field is added to or moved in MetadataEntity. The list cast is unchecked, and its
        // items come from OcpIdsSerializer.
        return MetadataEntity(
            name as String?,
            eventId as String?,
            cron as String?,
            applianceID as String?,
            eventOcpIds as List<app.model2.OcpIds>?,
            groupId as String?,
            dateCreatedEpochSeconds as Long?,
            dateModifiedEpochSeconds as Long?,
            schedulerType as String?,
            version as Int?
        )
    }
}
