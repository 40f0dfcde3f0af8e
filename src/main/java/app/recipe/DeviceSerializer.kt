package app.recipe

import kotlinx.serialization.KSerializer

/** The serializer of [Device] under the name its serializer holder gives it (the generated one). */
object DeviceSerializer : KSerializer<Device> by Device.serializer()
