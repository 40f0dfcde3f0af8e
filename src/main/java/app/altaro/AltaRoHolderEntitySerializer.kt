// The primitive serializers, the plugin descriptor and the empty serializer array are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.altaro

import app.codec.LocalDateTimeSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.datetime.LocalDateTime as DateTimeValue
import wellbeing2.WellbeingRvcHistorySessionEntity as AltaRo
import wellbeing2.RvcHistorySessionEntitySerializer as AltaRoSerializer

/**
 * Pairs a six-element descriptor with encode and decode methods that share indices 0–5. The nested
 * session at index 5 is handled by RvcHistorySessionEntitySerializer, imported as
 * AltaRoSerializer. The opt-in annotation passes the internal-API requirement on to anyone who
 * uses this object.
 */
@InternalSerializationApi
object AltaRoHolderEntitySerializer : GeneratedSerializer<AltaRoHolderEntity> {

    /**
     * The count 6 must match the number of addElement calls, since serialize, deserialize and
     * childSerializers all use indices 0 through 5.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.rvc_map_cleaning_session.repo.entity.cleaning_session.AltaRoHolderEntity",
        this,
        6,
    ).apply {
        // Unlike the keys in the session record's serializer, these keys are lower camel case.
        // Each name is both the written and the read key, and every element is optional, so any of
        // them may be absent on decode.
        addElement("id", true)
        addElement("sessionId", true)
        addElement("timeStamp", true)
        addElement("cleanedArea", true)
        addElement("totalLifetimeCleanedArea", true)
        // The nested session is delegated to AltaRoSerializer, and a null session is
        // omitted on encode like any other null field.
        addElement("altaRo", true)
    }

    /**
     * Each field is written if it is non-null or if the format asks for defaults. For example,
     * with only sessionId 3 and cleanedArea 12.5 set and defaults skipped, the output holds just
     * those two keys.
     */
    override fun serialize(encoder: Encoder, value: AltaRoHolderEntity) {
        val destination = encoder.beginStructure(descriptor)

        if(destination.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            destination.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
        }

        if(destination.shouldEncodeElementDefault(descriptor, 1) || value.sessionId != null) {
            destination.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.sessionId)
        }

        if(destination.shouldEncodeElementDefault(descriptor, 2) || value.timeStamp != null) {
            destination.encodeNullableSerializableElement(descriptor, 2, LocalDateTimeSerializer, value.timeStamp)
        }

        // Both area values pass through DoubleSerializer unchanged; no rounding or unit conversion
        // happens here.
        if(destination.shouldEncodeElementDefault(descriptor, 3) || value.cleanedArea != null) {
            destination.encodeNullableSerializableElement(descriptor, 3, DoubleSerializer, value.cleanedArea)
        }

        if(destination.shouldEncodeElementDefault(descriptor, 4) || value.totalLifetimeCleanedArea != null) {
            destination.encodeNullableSerializableElement(descriptor, 4, DoubleSerializer, value.totalLifetimeCleanedArea)
        }

        if(destination.shouldEncodeElementDefault(descriptor, 5) || value.altaRo != null) {
            // The whole nested object is produced by AltaRoSerializer, not flattened into
            // this structure.
            destination.encodeNullableSerializableElement(descriptor, 5, AltaRoSerializer, value.altaRo)
        }

        // Must come after the last element and pairs with the beginStructure call above.
        destination.endStructure(descriptor)
    }

    /**
     * Collects keys in any order into locals and builds the holder once the decoder signals the
     * end. Keys that never appear keep their null starting values.
     */
    override fun deserialize(decoder: Decoder): AltaRoHolderEntity {
        val source = decoder.beginStructure(descriptor)

        var id: String? = null
        var sessionId: Int? = null
        var timeStamp: DateTimeValue? = null
        var cleanedArea: Double? = null
        var totalLifetimeCleanedArea: Double? = null
        var altaRo: AltaRo? = null

        var continueDecoding = true
        while (continueDecoding) {
            // A return of -1 ends the loop. Any index outside 0–5 throws UnknownFieldException.
            when (val index = source.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> id = source.decodeNullableSerializableElement(descriptor, 0, StringSerializer, id)
                1 -> sessionId = source.decodeNullableSerializableElement(descriptor, 1, IntSerializer, sessionId)
                2 -> timeStamp = source.decodeNullableSerializableElement(descriptor, 2, LocalDateTimeSerializer, timeStamp)
                3 -> cleanedArea = source.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer, cleanedArea)
                4 -> totalLifetimeCleanedArea = source.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer, totalLifetimeCleanedArea)
                // AltaRoSerializer decodes the nested session as a whole, and the result is only
                // assigned here. The local is passed back as the previous value, as the decoder
                // API takes it.
                5 -> altaRo = source.decodeNullableSerializableElement(descriptor, 5, AltaRoSerializer, altaRo)
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure opened at the start, before the holder is built.
        source.endStructure(descriptor)

        // Named arguments bind each local to its own parameter, so a constructor reorder cannot
        // swap the two Double area fields.
        return AltaRoHolderEntity(
            id = id,
            sessionId = sessionId,
            timeStamp = timeStamp,
            cleanedArea = cleanedArea,
            totalLifetimeCleanedArea = totalLifetimeCleanedArea,
            altaRo = altaRo,
        )
    }

    /**
     * Positions follow the element indices; altaRo is the only non-primitive child.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each entry is nullable because every field defaults to null, and the descriptor reads
        // its child descriptors from this list.
        return arrayOf(
            StringSerializer.nullable,
            IntSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            AltaRoSerializer.nullable,
        )
    }

    /**
     * The holder is not generic, so its type-parameter list is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
