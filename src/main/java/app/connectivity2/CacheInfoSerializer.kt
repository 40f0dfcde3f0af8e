package app.connectivity2

import kotlinx.serialization.KSerializer

/** The serializer of [CacheInfo] under the name the stored [Cache] entries name it by. */
object CacheInfoSerializer : KSerializer<CacheInfo> by CacheInfo.serializer()
