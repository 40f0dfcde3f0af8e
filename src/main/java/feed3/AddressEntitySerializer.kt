package feed3

import kotlinx.serialization.KSerializer

/** The serializer of [AddressEntity] (the generated one), under the name and field its serializer holder reads. */
object AddressEntitySerializer : KSerializer<AddressEntity> by AddressEntity.serializer() {
    @JvmField
    val instance: KSerializer<AddressEntity> = this
}
