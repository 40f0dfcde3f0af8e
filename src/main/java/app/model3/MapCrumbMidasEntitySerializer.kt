package app.model3

import kotlinx.serialization.KSerializer

/** The generated serializer of [MapCrumbMidasEntity], under the name the companion holders give it. */
object MapCrumbMidasEntitySerializer : KSerializer<MapCrumbMidasEntity> by MapCrumbMidasEntity.serializer()
