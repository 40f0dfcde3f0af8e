package app.model3

import kotlinx.serialization.KSerializer

/** The generated serializer of [MapCrumbEntity], under the name the robot map serializers give it. */
object MapCrumbEntitySerializer : KSerializer<MapCrumbEntity> by MapCrumbEntity.serializer()
