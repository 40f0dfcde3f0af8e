package app.error2

import kotlinx.serialization.KSerializer

/** The generated serializer of [SupportedNetworkSpecifications], under the name the companion holders give it. */
object SupportedNetworkSpecificationsSerializer : KSerializer<SupportedNetworkSpecifications> by SupportedNetworkSpecifications.serializer()
