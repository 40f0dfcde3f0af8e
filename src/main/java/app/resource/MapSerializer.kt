package app.resource

import kotlin.math.roundToInt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer as MapOfSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull

/**
 * The child serializers of the cloud entities whose fields the cloud types loosely, picked by
 * [kind]:
 * - 4: a whole number (a range bound, a life time in days ...) that may come as a JSON number, a
 *   decimal (rounded: 30.0 gives 30) or numeric text; anything unreadable, and JSON null, give null;
 * - 6: a map of text to text (command values, user selections); a value may be JSON null.
 * The no-argument form (used by `@Serializable(with = MapSerializer::class)`) is kind 4.
 */
class MapSerializer() : KSerializer<Any?> {

    // The primary constructor takes no argument, as the serialization plugin requires of a
    // serializer named in `@Serializable(with = ...)`; the kind is set by the other constructor.
    private var kind: Int = 4

    constructor(kind: Int) : this() {
        this.kind = kind
    }

    private val textMap = MapOfSerializer(String.serializer(), String.serializer().nullable)

    override val descriptor: SerialDescriptor
        get() = if (kind == 6) textMap.descriptor else LENIENT_INT

    private companion object {
        val LENIENT_INT: SerialDescriptor = PrimitiveSerialDescriptor("app.resource.LenientInt", PrimitiveKind.INT)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Any?) {
        when {
            value == null -> encoder.encodeNull()
            kind == 6 -> encoder.encodeSerializableValue(textMap, value as Map<String, String>)
            else -> encoder.encodeInt((value as Number).toInt())
        }
    }

    override fun deserialize(decoder: Decoder): Any? {
        if (kind == 6) return decoder.decodeSerializableValue(textMap)
        if (decoder is JsonDecoder) {
            val element = decoder.decodeJsonElement()
            if (element is JsonNull || element !is JsonPrimitive) return null
            return element.intOrNull ?: element.doubleOrNull?.roundToInt() ?: element.content.trim().toIntOrNull()
        }
        return decoder.decodeInt()
    }
}
