package app.model3

import kotlinx.serialization.KSerializer

/** The generated serializer of [MapZoneEntity], under the name the companion holders give it. */
object MapZoneEntitySerializer : KSerializer<MapZoneEntity> by MapZoneEntity.serializer()
