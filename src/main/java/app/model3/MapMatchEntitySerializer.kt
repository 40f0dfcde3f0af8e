package app.model3

import kotlinx.serialization.KSerializer

/** The generated serializer of [MapMatchEntity], under the name the companion holders give it. */
object MapMatchEntitySerializer : KSerializer<MapMatchEntity> by MapMatchEntity.serializer()
