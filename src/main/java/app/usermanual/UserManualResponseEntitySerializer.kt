package app.usermanual

import core.codec.Converter
import core.codec.UnknownFieldException
import descriptors.SerialDescriptor
import encoding.Decoder
import encoding.Encoder
import generated.KSerializerType
import generated.SerialDescriptorBuilder
import generated.SerializationHelpers
import generated.StringSerializers

object UserManualResponseEntitySerializer : KSerializerType<UserManualResponseEntity> {

    /**
     * The serial name stays fixed even though the class lives elsewhere, so encoded data keeps
     * matching.
     */
    override val descriptor: SerialDescriptor = SerialDescriptorBuilder(
        serialName = "com.ixretra.oneapp.common.appliance.repo.entity.UserManualResponseEntity",
        serializer = this,
        capacity = 1,
    ).apply {
        addField("url", false)
    }

    /**
     * The entity has no type parameters, so none are needed.
     */
    override fun typeParametersSerializers(): Array<Converter<*>> = SerializationHelpers.EMPTY

    override fun childSerializers(): Array<Converter<*>> = arrayOf(
        StringSerializers,
    )

    override fun write(encoder: Encoder, value: UserManualResponseEntity) {
        encoder.startComposite(descriptor).apply {
            encodeStringField(descriptor, 0, value.url)
        }.endComposite(descriptor)
    }

    override fun read(decoder: Decoder): UserManualResponseEntity {
        var local_url: String? = null
        // Bit 0 records whether "url" was read, so a missing field can be told apart from one that
        // was present.
        var _bitCache = 0

        decoder.startComposite(descriptor).apply {
            var _done = false
            // Fields may arrive in any order; decodeIndex returns -1 once the object ends.
            while (!_done) {
                when (val _index = decodeIndex(descriptor)) {
                    0 -> {
                        local_url = decodeStringField(descriptor, 0)
                        _bitCache = _bitCache or (1 shl 0)
                    }
                    -1 -> _done = true
                    else -> throw UnknownFieldException(_index)
                }
            }
        }.endComposite(descriptor)

        // The "url" field is required.
        if (1 != (_bitCache and 1)) {
            SerializationHelpers.throwMissingField(_bitCache, 1, descriptor)
        }
        // The !! cannot fail here because the bit check above has already thrown when "url" was
        // absent.
        return UserManualResponseEntity(
            url = local_url!!,
        )
    }
}
