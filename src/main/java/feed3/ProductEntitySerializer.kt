package feed3

import kotlinx.serialization.KSerializer

/** The serializer of [ProductEntity] (the generated one), under the name and field its serializer holder reads. */
object ProductEntitySerializer : KSerializer<ProductEntity> by ProductEntity.serializer() {
    @JvmField
    val instance: KSerializer<ProductEntity> = this
}
