package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes the `userSelections` object of a program-assistant step: a flat JSON object
 * whose keys and values are both strings (option key to chosen value).
 */
class UserSelectionsSerializer : KSerializer<Map<String, String>> {
    private val delegate = MapSerializer(String.serializer(), String.serializer())

    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun deserialize(decoder: Decoder): Map<String, String> = delegate.deserialize(decoder)

    override fun serialize(encoder: Encoder, value: Map<String, String>) = delegate.serialize(encoder, value)
}
