/*
 * Serializes WelveViaProgramV2 as a bare string holding its name, so a value round-trips through
 * the name alone.
 */
package appliance.oven

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [WelveViaProgramV2] mapping it to a simple primitive string descriptor.
 */
object WelveViaProgramV2Serializer : KSerializer<WelveViaProgramV2> {
    /**
     * Declared as a STRING primitive, so formats such as JSON emit a plain string rather than an
     * object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("AssistedCookingProgramV2", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: WelveViaProgramV2,
    ) {
        // Only the name is written; on decode the constructor restores the fixed defaults.
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): WelveViaProgramV2 =
        WelveViaProgramV2(
            name = decoder.decodeString(),
        )
}
