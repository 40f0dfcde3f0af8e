package app.model3

import kotlinx.serialization.KSerializer

/** The generated serializer of [MapCrumbTransformEntity], under the name the robot map serializers give it. */
object MapCrumbTransformEntitySerializer : KSerializer<MapCrumbTransformEntity> by MapCrumbTransformEntity.serializer()
