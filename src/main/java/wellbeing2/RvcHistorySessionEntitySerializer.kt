/*
 * Converts WellbeingRvcHistorySessionEntity to and from kotlinx.serialization formats as a
 * 19-element structure indexed 0 to 18. The descriptor fixes names, indices and optionality.
 * serialize always writes the three LocalDateTime elements, 3 to 5, and skips each other element
 * while it holds its skip value, unless the format asks for defaults. childSerializers lists the
 * serializers in the same index order. deserialize reads elements in any order, records which
 * indices arrived in a bitmask and passes that mask first to the entity constructor.
 */
package wellbeing2

import app.codec.LocalDateTimeSerializer
import kotlinx.datetime.LocalDateTime as B_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object RvcHistorySessionEntitySerializer : GeneratedSerializer<WellbeingRvcHistorySessionEntity> {
    /**
     * Only lastUpdate, startTime and eventTime are required. Every other element may be absent
     * from the input, and isTimeReliable is the only optional element that is not nullable.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingRvcHistorySessionEntity"
    ) {
        element<String?>("id", isOptional = true)
        element<Int?>("sessionId", isOptional = true)
        element<String?>("action", isOptional = true)
        // The three timestamps use the descriptor of LocalDateTimeSerializer, so that serializer
        // alone defines their wire shape.
        element("lastUpdate", LocalDateTimeSerializer.descriptor, isOptional = false)
        element("startTime", LocalDateTimeSerializer.descriptor, isOptional = false)
        element("eventTime", LocalDateTimeSerializer.descriptor, isOptional = false)
        element<Long?>("pitstopDuration", isOptional = true)
        element<Float?>("areaCovered", isOptional = true)
        element<Long?>("cleaningDuration", isOptional = true)
        element<Int?>("pitstopCount", isOptional = true)
        element<Boolean>("isTimeReliable", isOptional = true)
        element<String?>("messageType", isOptional = true)
        element<Int?>("robotUserError", isOptional = true)
        element<Int?>("robotInternalError", isOptional = true)
        element<String?>("completion", isOptional = true)
        element<String?>("persistentMapId", isOptional = true)
        element<Int?>("persistentMapSN", isOptional = true)
        // Entries 17 and 18 of the entity's childSerializers supply the list shapes, which are
        // wrapped as nullable here so an explicit null is allowed.
        element("zoneStatus", WellbeingRvcHistorySessionEntity.childSerializers[17].nullable.descriptor, isOptional = true)
        element("zones", WellbeingRvcHistorySessionEntity.childSerializers[18].nullable.descriptor, isOptional = true)
    }

    /**
     * Writes elements in index order, and every index used must match the descriptor.
     */
    override fun serialize(encoder: Encoder, value: WellbeingRvcHistorySessionEntity) {
        val composite = encoder.beginStructure(descriptor)

        // shouldEncodeElementDefault lets the format force output, for example Json with
        // encodeDefaults. Otherwise the element is written only when it differs from its skip
        // value, which is null here.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.sessionId != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.sessionId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.action != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.action)
        }
        // Elements 3 to 5 have no skip test and are always written, which matches their required
        // status in the descriptor.
        composite.encodeSerializableElement(descriptor, 3, LocalDateTimeSerializer, value.lastUpdate)
        composite.encodeSerializableElement(descriptor, 4, LocalDateTimeSerializer, value.startTime)
        composite.encodeSerializableElement(descriptor, 5, LocalDateTimeSerializer, value.eventTime)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.pitstopDuration != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, Long.serializer(), value.pitstopDuration)
        }
        // The skip value here is 0f rather than null. An area of 0f is omitted, but a null area
        // passes the test and is written as an explicit null.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.areaCovered != 0f) {
            composite.encodeNullableSerializableElement(descriptor, 7, Float.serializer(), value.areaCovered)
        }
        // cleaningDuration and pitstopCount follow the same rule with 0L and 0 as skip values. For
        // example, pitstopCount = 3 is written, while 0 is omitted unless defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.cleaningDuration != 0L) {
            composite.encodeNullableSerializableElement(descriptor, 8, Long.serializer(), value.cleaningDuration)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.pitstopCount != 0) {
            composite.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.pitstopCount)
        }
        // The Boolean is written only when it is true or when defaults are forced. False is
        // therefore what a reader gets by omission, which matches the false starting value in
        // deserialize.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.isTimeReliable) {
            composite.encodeBooleanElement(descriptor, 10, value.isTimeReliable)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.messageType != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.messageType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.robotUserError != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, Int.serializer(), value.robotUserError)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.robotInternalError != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, Int.serializer(), value.robotInternalError)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.completion != null) {
            composite.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.completion)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.persistentMapId != null) {
            composite.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.persistentMapId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.persistentMapSN != null) {
            composite.encodeNullableSerializableElement(descriptor, 16, Int.serializer(), value.persistentMapSN)
        }
        // The list elements pass through the entity's own childSerializers entries, and
        // encodeNullableSerializableElement handles the null case itself.
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.zoneStatus != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                17,
                WellbeingRvcHistorySessionEntity.childSerializers[17],
                value.zoneStatus
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 18) || value.zones != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                18,
                WellbeingRvcHistorySessionEntity.childSerializers[18],
                value.zones
            )
        }

        // Closes the structure opened by beginStructure, so every write above must come before it.
        composite.endStructure(descriptor)
    }

    /**
     * The index order must stay in step with the descriptor and with the when branches in
     * deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable, // id
            Int.serializer().nullable, // sessionId
            String.serializer().nullable, // action
            LocalDateTimeSerializer, // lastUpdate
            LocalDateTimeSerializer, // startTime
            LocalDateTimeSerializer, // eventTime
            Long.serializer().nullable, // pitstopDuration
            Float.serializer().nullable, // areaCovered
            Long.serializer().nullable, // cleaningDuration
            Int.serializer().nullable, // pitstopCount
            Boolean.serializer(), // isTimeReliable
            String.serializer().nullable, // messageType
            Int.serializer().nullable, // robotUserError
            Int.serializer().nullable, // robotInternalError
            String.serializer().nullable, // completion
            String.serializer().nullable, // persistentMapId
            Int.serializer().nullable, // persistentMapSN
            WellbeingRvcHistorySessionEntity.childSerializers[17].nullable, // zoneStatus
            WellbeingRvcHistorySessionEntity.childSerializers[18].nullable // zones
        )
    }

    /**
     * Each local starts as null, or false for isTimeReliable, and changes only when its key
     * arrives, so absent keys keep these starting values.
     */
    override fun deserialize(decoder: Decoder): WellbeingRvcHistorySessionEntity {
        var id: String? = null
        var sessionId: Int? = null
        var action: String? = null
        // B_2 is kotlinx.datetime.LocalDateTime, the type that LocalDateTimeSerializer produces
        // here.
        var lastUpdate: B_2? = null
        var startTime: B_2? = null
        var eventTime: B_2? = null
        var pitstopDuration: Long? = null
        var areaCovered: Float? = null
        var cleaningDuration: Long? = null
        var pitstopCount: Int? = null
        var isTimeReliable = false
        var messageType: String? = null
        var robotUserError: Int? = null
        var robotInternalError: Int? = null
        var completion: String? = null
        var persistentMapId: String? = null
        var persistentMapSN: Int? = null
        var zoneStatus: List<*>? = null
        var zones: List<*>? = null

        val composite = decoder.beginStructure(descriptor)
        // Bit i records that index i was decoded. Input with only the three timestamps gives (1
        // shl 3) or (1 shl 4) or (1 shl 5) = 8 + 16 + 32 = 56.
        var seenFlags = 0

        // The loop runs until the format reports DECODE_DONE, so keys may arrive in any order. An
        // index outside 0 to 18 throws UnknownFieldException.
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break

                0 -> {
                    // Each nullable element passes its current value as previousValue. An explicit
                    // null in the input still sets the bit, even though the variable stays null.
                    id = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                    seenFlags = seenFlags or (1 shl 0)
                }

                1 -> {
                    sessionId = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), sessionId)
                    seenFlags = seenFlags or (1 shl 1)
                }

                2 -> {
                    action = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), action)
                    seenFlags = seenFlags or (1 shl 2)
                }

                3 -> {
                    lastUpdate = composite.decodeSerializableElement(descriptor, 3, LocalDateTimeSerializer, lastUpdate)
                    seenFlags = seenFlags or (1 shl 3)
                }

                4 -> {
                    startTime = composite.decodeSerializableElement(descriptor, 4, LocalDateTimeSerializer, startTime)
                    seenFlags = seenFlags or (1 shl 4)
                }

                5 -> {
                    eventTime = composite.decodeSerializableElement(descriptor, 5, LocalDateTimeSerializer, eventTime)
                    seenFlags = seenFlags or (1 shl 5)
                }

                6 -> {
                    pitstopDuration = composite.decodeNullableSerializableElement(descriptor, 6, Long.serializer(), pitstopDuration)
                    seenFlags = seenFlags or (1 shl 6)
                }

                7 -> {
                    areaCovered = composite.decodeNullableSerializableElement(descriptor, 7, Float.serializer(), areaCovered)
                    seenFlags = seenFlags or (1 shl 7)
                }

                8 -> {
                    // The bit index always equals the element index, so a new element needs both a
                    // new index and a new bit.
                    cleaningDuration = composite.decodeNullableSerializableElement(descriptor, 8, Long.serializer(), cleaningDuration)
                    seenFlags = seenFlags or (1 shl 8)
                }

                9 -> {
                    pitstopCount = composite.decodeNullableSerializableElement(descriptor, 9, Int.serializer(), pitstopCount)
                    seenFlags = seenFlags or (1 shl 9)
                }

                10 -> {
                    // Read as a plain Boolean with no previousValue, so a repeated key overwrites
                    // the earlier value.
                    isTimeReliable = composite.decodeBooleanElement(descriptor, 10)
                    seenFlags = seenFlags or (1 shl 10)
                }

                11 -> {
                    messageType = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), messageType)
                    seenFlags = seenFlags or (1 shl 11)
                }

                12 -> {
                    robotUserError = composite.decodeNullableSerializableElement(descriptor, 12, Int.serializer(), robotUserError)
                    seenFlags = seenFlags or (1 shl 12)
                }

                13 -> {
                    robotInternalError = composite.decodeNullableSerializableElement(descriptor, 13, Int.serializer(), robotInternalError)
                    seenFlags = seenFlags or (1 shl 13)
                }

                14 -> {
                    completion = composite.decodeNullableSerializableElement(descriptor, 14, String.serializer(), completion)
                    seenFlags = seenFlags or (1 shl 14)
                }

                15 -> {
                    persistentMapId = composite.decodeNullableSerializableElement(descriptor, 15, String.serializer(), persistentMapId)
                    seenFlags = seenFlags or (1 shl 15)
                }

                16 -> {
                    persistentMapSN = composite.decodeNullableSerializableElement(descriptor, 16, Int.serializer(), persistentMapSN)
                    seenFlags = seenFlags or (1 shl 16)
                }

                17 -> {
                    // The decoded value is cast to List<*>? to fit the local variable, and a
                    // result that is not a list would throw ClassCastException here.
                    zoneStatus = composite.decodeNullableSerializableElement(
                        descriptor,
                        17,
                        WellbeingRvcHistorySessionEntity.childSerializers[17],
                        zoneStatus
                    ) as List<*>?
                    seenFlags = seenFlags or (1 shl 17)
                }

                18 -> {
                    zones = composite.decodeNullableSerializableElement(
                        descriptor,
                        18,
                        WellbeingRvcHistorySessionEntity.childSerializers[18],
                        zones
                    ) as List<*>?
                    seenFlags = seenFlags or (1 shl 18)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Must follow the loop, so the format finishes reading the structure before the entity is
        // built.
        composite.endStructure(descriptor)

        // The bitmask comes first, followed by the 19 values in descriptor order. Elements that
        // were never seen arrive as their starting values.
        return WellbeingRvcHistorySessionEntity(
            seenFlags,
            id,
            sessionId,
            action,
            lastUpdate,
            startTime,
            eventTime,
            pitstopDuration,
            areaCovered,
            cleaningDuration,
            pitstopCount,
            isTimeReliable,
            messageType,
            robotUserError,
            robotInternalError,
            completion,
            persistentMapId,
            persistentMapSN,
            zoneStatus,
            zones
        )
    }
}
