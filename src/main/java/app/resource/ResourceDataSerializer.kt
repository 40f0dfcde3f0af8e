package app.resource

import kotlinx.serialization.KSerializer

/** The serializer of [ResourceData] under the name its serializer holder gives it (the generated one). */
object ResourceDataSerializer : KSerializer<ResourceData> by ResourceData.serializer()
