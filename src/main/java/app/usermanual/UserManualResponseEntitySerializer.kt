/*
 * Converts UserManualResponseEntity to and from its one required url element using
 * kotlinx.serialization encoders and decoders. The descriptor declares that element, and serialize
 * writes it at index 0. deserialize loops over element indices, records each one seen in a bit
 * mask, and checks the mask before building the entity.
 */
@file:OptIn(InternalSerializationApi::class)

package app.usermanual

import core.codec.UnknownFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object UserManualResponseEntitySerializer : GeneratedSerializer<UserManualResponseEntity> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ixretra.oneapp.common.appliance.repo.entity.UserManualResponseEntity",
        generatedSerializer = this,
        elementsCount = 1,
    ).apply {
        // The false flag marks url as not optional, so input without it is rejected.
        addElement("url", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
    )

    override fun serialize(encoder: Encoder, value: UserManualResponseEntity) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.url)
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UserManualResponseEntity {
        var local_url: String? = null
        // Bit 0 is set once url has been read. A repeated url overwrites the earlier value and
        // sets the same bit again.
        var _bitCache = 0

        decoder.beginStructure(descriptor).apply {
            var _done = false
            while (!_done) {
                // An index of -1 ends the loop. Any index other than 0 throws
                // UnknownFieldException instead of being skipped.
                when (val _index = decodeElementIndex(descriptor)) {
                    0 -> {
                        local_url = decodeStringElement(descriptor, 0)
                        _bitCache = _bitCache or (1 shl 0)
                    }
                    -1 -> _done = true
                    else -> throw UnknownFieldException(_index)
                }
            }
        }.endStructure(descriptor)

        // The "url" field is required.
        if (1 != (_bitCache and 1)) {
            throwMissingFieldException(_bitCache, 1, descriptor)
        }
        // The not-null assertion holds because the mask check above guarantees url was assigned.
        return UserManualResponseEntity(
            url = local_url!!,
        )
    }
}
