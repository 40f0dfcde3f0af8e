package feed3

import kotlinx.serialization.KSerializer

/** The serializer of [PriceEntity] (the generated one), under the name and field its serializer holder reads. */
object PriceEntitySerializer : KSerializer<PriceEntity> by PriceEntity.serializer() {
    @JvmField
    val instance: KSerializer<PriceEntity> = this
}
