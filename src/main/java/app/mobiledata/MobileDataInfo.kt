package app.mobiledata

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The values a mobile data request posts, written as one JSON object of [values]. */
class MobileDataInfo(val values: Map<String, String>) {

    companion object {
        fun serializer(): KSerializer<MobileDataInfo> = MobileDataInfoSerializer
    }
}

/** Writes and reads a [MobileDataInfo] as the JSON object of its values. */
object MobileDataInfoSerializer : KSerializer<MobileDataInfo> {
    private val mapSerializer = MapSerializer(String.serializer(), String.serializer())

    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    override fun serialize(encoder: Encoder, value: MobileDataInfo) =
        encoder.encodeSerializableValue(mapSerializer, value.values)

    override fun deserialize(decoder: Decoder): MobileDataInfo =
        MobileDataInfo(decoder.decodeSerializableValue(mapSerializer))
}
