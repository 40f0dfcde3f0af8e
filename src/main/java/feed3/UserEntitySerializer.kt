package feed3

import kotlinx.serialization.KSerializer

/** The serializer of [UserEntity] (the generated one), under the name and field its serializer holder reads. */
object UserEntitySerializer : KSerializer<UserEntity> by UserEntity.serializer() {
    @JvmField
    val instance: KSerializer<UserEntity> = this
}
