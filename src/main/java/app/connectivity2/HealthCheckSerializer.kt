package app.connectivity2

import kotlinx.serialization.KSerializer

/** The serializer of [HealthCheck] under the name its companion class hands it out by. */
object HealthCheckSerializer : KSerializer<HealthCheck> by HealthCheck.serializer()
