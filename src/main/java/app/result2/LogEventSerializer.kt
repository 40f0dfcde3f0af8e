/*
 * Encodes and decodes LogEvent as a five-element structure in constructor order: message,
 * description, timeStamp, highlightAs, showOnScreen. serialize always writes message, and writes
 * each other element only when it differs from its default or the format asks for defaults.
 * deserialize reads elements in whatever order the decoder yields them and rejects unknown
 * indices. It requires only message and fills absent fields with the constructor defaults.
 */
package app.result2

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object LogEventSerializer : GeneratedSerializer<LogEvent> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixretra.oneapp.provisioning.redux.log.state.LogEvent") {
            element("message", String.serializer().descriptor, isOptional = false)

            element("description", String.serializer().nullable.descriptor, isOptional = true)
            element("timeStamp", LocalDateTimeIso8601Serializer.descriptor, isOptional = true)
            element("highlightAs", LogEvent.children[3]!!.nullable.descriptor, isOptional = true)
            element("showOnScreen", Boolean.serializer().descriptor, isOptional = true)
        }

    /**
     * The order must match the element indices in descriptor, since the serializer at position n
     * serves element n.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        LocalDateTimeIso8601Serializer,
        LogEvent.children[3]!!.nullable,
        Boolean.serializer()
    )

    override fun serialize(encoder: Encoder, value: LogEvent) {
        val output = encoder.beginStructure(descriptor)

        output.encodeStringElement(descriptor, 0, value.message)

        if (output.shouldEncodeElementDefault(descriptor, 1) || value.description != null)
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)

        // The default is recomputed from the clock at this point, so the check is false only when
        // timeStamp equals the current instant exactly. In practice timeStamp is written almost
        // every time.
        if (output.shouldEncodeElementDefault(descriptor, 2) ||
            value.timeStamp != Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        )
            output.encodeSerializableElement(descriptor, 2, LocalDateTimeIso8601Serializer, value.timeStamp)

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.highlightAs != null)
            output.encodeNullableSerializableElement(descriptor, 3, LogEvent.children[3]!!, value.highlightAs)

        // A false showOnScreen is left out unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.showOnScreen)
            output.encodeBooleanElement(descriptor, 4, value.showOnScreen)

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LogEvent {
        val input = decoder.beginStructure(descriptor)

        var message: String? = null
        var description: String? = null
        var timeStamp: LocalDateTime? = null
        var highlightAs: HighlightValue? = null
        // It starts at the constructor default, so a missing showOnScreen decodes as false.
        var showOnScreen = false

        loop@ while (true) {
            // Elements may arrive in any order or not at all. The loop stops at DECODE_DONE, and
            // any index above 4 throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> message = input.decodeStringElement(descriptor, 0)
                // The value read so far is passed as the previous value, so a field that appears
                // twice keeps the last value read.
                1 -> description = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), description)
                2 -> timeStamp = input.decodeSerializableElement(descriptor, 2, LocalDateTimeIso8601Serializer, timeStamp)
                3 -> highlightAs =
                    input.decodeNullableSerializableElement(descriptor, 3, LogEvent.children[3]!!, highlightAs)
                4 -> showOnScreen = input.decodeBooleanElement(descriptor, 4)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // Only message is required; a missing timeStamp falls back to the current local time.
        return LogEvent(
            message ?: throw MissingFieldException("message", descriptor.serialName),
            description,
            timeStamp ?: Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
            highlightAs,
            showOnScreen
        )
    }
}
