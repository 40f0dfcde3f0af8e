package feed3

import kotlinx.serialization.KSerializer

/** The serializer of [CardTypeEntity] (the generated one), under the name and field its serializer holder reads. */
object CardTypeEntitySerializer : KSerializer<CardTypeEntity> by CardTypeEntity.serializer() {
    @JvmField
    val instance: KSerializer<CardTypeEntity> = this
}
