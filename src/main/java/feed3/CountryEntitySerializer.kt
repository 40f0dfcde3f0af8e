package feed3

import kotlinx.serialization.KSerializer

/** The serializer of [CountryEntity] (the generated one), under the name and field its serializer holder reads. */
object CountryEntitySerializer : KSerializer<CountryEntity> by CountryEntity.serializer() {
    @JvmField
    val instance: KSerializer<CountryEntity> = this
}
