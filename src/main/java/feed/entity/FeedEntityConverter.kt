package feed.entity

import core.codec.Converter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The [Converter] of one feed entity, in the form the entities' serializer holders hand out: it
 * writes and reads the entity with its generated [serializer].
 */
abstract class FeedEntityConverter<T>(private val serializer: KSerializer<T>) : Converter {
    override fun getDescriptor(): SerialDescriptor = serializer.descriptor

    @Suppress("UNCHECKED_CAST")
    override fun write(encoder: Encoder, value: Any?) {
        serializer.serialize(encoder, value as T)
    }

    override fun read(decoder: Decoder): Any? = serializer.deserialize(decoder)
}

/** The converter of [AdditionalInformation]. */
object AdditionalInformationSerializer : FeedEntityConverter<AdditionalInformation>(AdditionalInformation.serializer()) {
    @JvmField
    val instance: Converter = this
}

/** The converter of [Session]. */
object SessionSerializer : FeedEntityConverter<Session>(Session.serializer())

/** The converter of [Details]. */
object DetailsSerializer : FeedEntityConverter<Details>(Details.serializer()) {
    @JvmField
    val instance: Converter = this
}

/** The converter of [Value]. */
object ValueSerializer : FeedEntityConverter<Value>(Value.serializer()) {
    @JvmField
    val instance: Converter = this
}

/** The converter of [WashingSettings]. */
object WashingSettingsSerializer : FeedEntityConverter<WashingSettings>(WashingSettings.serializer()) {
    @JvmField
    val instance: Converter = this
}

/** The converter of [Command]. */
object CommandSerializer : FeedEntityConverter<Command>(Command.serializer()) {
    @JvmField
    val instance: Converter = this
}
