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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.datetime.LocalDateTime as DateTimeValue

/**
 * Works like a plugin-generated serializer: one descriptor, then encode and decode methods that
 * address the twelve fields by the same indices 0–11, and a child serializer list that the
 * descriptor reads. The opt-in annotation passes the internal serialization API requirement on to
 * anyone who uses this object.
 */
@InternalSerializationApi
object AltaRoGordiasEntitySerializer : GeneratedSerializer<AltaRoGordiasEntity> {

    /**
     * The first argument is the type's serial name, which identifies the type to the format, for
     * example in polymorphic output. The count 12 must equal the number of addElement calls, since
     * serialize, deserialize and childSerializers all use every index from 0 to 11.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.rvc_map_cleaning_session.repo.entity.cleaning_session.AltaRoGordiasEntity",
        this,
        12,
    ).apply {
        // Each name is the key that is both written and read, and its position sets its index.
        // Marking all twelve optional lets any key be missing on decode, which matches the null
        // defaults in the entity. Reordering these lines without changing the indices in the
        // methods would put values under the wrong keys.
        addElement("Id", true)
        addElement("StartTime", true)
        addElement("EndTime", true)
        addElement("Duration", true)
        addElement("CleanSize", true)
        addElement("VacuumMode", true)
        addElement("CleaningMode", true)
        addElement("PitstopCount", true)
        addElement("WaterPumpRate", true)
        addElement("MopInstalled", true)
        addElement("FaultCode", true)
        addElement("Reason", true)
    }

    /**
     * A field is written only when the format asks for default values or the field is non-null.
     * With a format that skips defaults, a null field is left out rather than written as null, so
     * an entity with only id set encodes as a single Id entry.
     */
    override fun serialize(encoder: Encoder, value: AltaRoGordiasEntity) {
        val destination = encoder.beginStructure(descriptor)

        if(destination.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            destination.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
        }

        // Dates go through app.codec.LocalDateTimeSerializer, so that serializer alone decides
        // their encoded form.
        if(destination.shouldEncodeElementDefault(descriptor, 1) || value.startTime != null) {
            destination.encodeNullableSerializableElement(descriptor, 1, LocalDateTimeSerializer, value.startTime)
        }

        if(destination.shouldEncodeElementDefault(descriptor, 2) || value.endTime != null) {
            destination.encodeNullableSerializableElement(descriptor, 2, LocalDateTimeSerializer, value.endTime)
        }

        if(destination.shouldEncodeElementDefault(descriptor, 3) || value.duration != null) {
            destination.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.duration)
        }

        if(destination.shouldEncodeElementDefault(descriptor, 4) || value.cleanSize != null) {
            destination.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.cleanSize)
        }

        if(destination.shouldEncodeElementDefault(descriptor, 5) || value.vacuumMode != null) {
            destination.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.vacuumMode)
        }

        if(destination.shouldEncodeElementDefault(descriptor, 6) || value.cleaningMode != null) {
            destination.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.cleaningMode)
        }

        if(destination.shouldEncodeElementDefault(descriptor, 7) || value.pitStopCount != null) {
            destination.encodeNullableSerializableElement(descriptor, 7, IntSerializer, value.pitStopCount)
        }

        if(destination.shouldEncodeElementDefault(descriptor, 8) || value.waterPumpRate != null) {
            destination.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.waterPumpRate)
        }

        if(destination.shouldEncodeElementDefault(descriptor, 9) || value.mopInstalled != null) {
            destination.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, value.mopInstalled)
        }

        if(destination.shouldEncodeElementDefault(descriptor, 10) || value.faultCode != null) {
            destination.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.faultCode)
        }

        if(destination.shouldEncodeElementDefault(descriptor, 11) || value.reason != null) {
            destination.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.reason)
        }

        // Closes the structure opened by beginStructure, and must come after the last element is
        // written.
        destination.endStructure(descriptor)
    }

    /**
     * Reads keys in whatever order the input gives them, stores each value in a local chosen by
     * its index, and builds the entity only after the end signal. Keys that never appear stay
     * null.
     */
    override fun deserialize(decoder: Decoder): AltaRoGordiasEntity {
        val source = decoder.beginStructure(descriptor)

        // The locals start at null, the same as the constructor defaults, so an absent key and an
        // explicit null both end up as null.
        var id: String? = null
        var startTime: DateTimeValue? = null
        var endTime: DateTimeValue? = null
        var duration: Int? = null
        var cleanSize: Int? = null
        var vacuumMode: String? = null
        var cleaningMode: String? = null
        var pitStopCount: Int? = null
        var waterPumpRate: String? = null
        var mopInstalled: Boolean? = null
        var faultCode: String? = null
        var reason: String? = null

        var continueDecoding = true
        while (continueDecoding) {
            // decodeElementIndex returns -1 when the structure has no more elements, which ends
            // the loop. Any index other than -1 or 0–11 is rejected with UnknownFieldException.
            when (val index = source.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                // The local is passed in as the previous value, which the decoder API takes for
                // each element. The serializer given here must be the one for index 0 in
                // childSerializers.
                0 -> id = source.decodeNullableSerializableElement(descriptor, 0, StringSerializer, id)
                1 -> startTime = source.decodeNullableSerializableElement(descriptor, 1, LocalDateTimeSerializer, startTime)
                2 -> endTime = source.decodeNullableSerializableElement(descriptor, 2, LocalDateTimeSerializer, endTime)
                3 -> duration = source.decodeNullableSerializableElement(descriptor, 3, IntSerializer, duration)
                4 -> cleanSize = source.decodeNullableSerializableElement(descriptor, 4, IntSerializer, cleanSize)
                5 -> vacuumMode = source.decodeNullableSerializableElement(descriptor, 5, StringSerializer, vacuumMode)
                6 -> cleaningMode = source.decodeNullableSerializableElement(descriptor, 6, StringSerializer, cleaningMode)
                7 -> pitStopCount = source.decodeNullableSerializableElement(descriptor, 7, IntSerializer, pitStopCount)
                8 -> waterPumpRate = source.decodeNullableSerializableElement(descriptor, 8, StringSerializer, waterPumpRate)
                9 -> mopInstalled = source.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, mopInstalled)
                10 -> faultCode = source.decodeNullableSerializableElement(descriptor, 10, StringSerializer, faultCode)
                11 -> reason = source.decodeNullableSerializableElement(descriptor, 11, StringSerializer, reason)
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure opened at the start. It must run after the loop and before the
        // entity is built.
        source.endStructure(descriptor)

        // Named arguments bind each local to its own parameter, so reordering the constructor
        // cannot swap fields of the same type, such as the six Strings or the three Ints.
        return AltaRoGordiasEntity(
            id = id,
            startTime = startTime,
            endTime = endTime,
            duration = duration,
            cleanSize = cleanSize,
            vacuumMode = vacuumMode,
            cleaningMode = cleaningMode,
            pitStopCount = pitStopCount,
            waterPumpRate = waterPumpRate,
            mopInstalled = mopInstalled,
            faultCode = faultCode,
            reason = reason,
        )
    }

    /**
     * Lists the serializers by element index, each wrapped as nullable because every field can be
     * null. The plugin descriptor takes its child element descriptors from this list, so the order
     * must match the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }

    /**
     * The entity has no type parameters, so there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
