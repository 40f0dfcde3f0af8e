package app.capabilities.cache

import core.codec.Converter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The [Converter] form of a capabilities cache class's generated serializer, as the serializer
 * holders (ItemSerializers, RecordSerializers) hand it out.
 */
abstract class CacheConverter<T>(private val serializer: KSerializer<T>) : Converter {
    override fun getDescriptor(): SerialDescriptor = serializer.descriptor

    @Suppress("UNCHECKED_CAST")
    override fun write(encoder: Encoder, value: Any?) {
        serializer.serialize(encoder, value as T)
    }

    override fun read(decoder: Decoder): Any? = serializer.deserialize(decoder)
}

/** The converter of one cached item: an appliance's capabilities document ([CapabilitiesCacheEntry]). */
object ItemSerializer : CacheConverter<CapabilitiesCacheEntry>(CapabilitiesCacheEntry.serializer())

/** The converter of the whole cached record: every appliance's entry ([ApplianceStateUpdate]). */
object RecordSerializer : CacheConverter<ApplianceStateUpdate>(ApplianceStateUpdate.serializer())
