package app.alerts

import kotlinx.serialization.KSerializer

/** The generated serializer of [ReportedProperties], under the name its companion holder gives it. */
object ReportedPropertiesSerializer : KSerializer<ReportedProperties> by ReportedProperties.serializer()

/** The generated serializer of [AlertEntity], under the name its companion holder gives it. */
object AlertEntitySerializer : KSerializer<AlertEntity> by AlertEntity.serializer()
