package app.connectivity2

import kotlinx.serialization.KSerializer

/** The serializer of the stored [Cache] entries, as [ModelCompanionB] hands it out. */
object CacheSerializer : KSerializer<Cache> by Cache.serializer() {
    @JvmField
    val instance: KSerializer<Cache> = this
}
