package L7

import kotlinx.serialization.KSerializer

/**
 * The serializer that [UnknownApplianceEntitySerializer] names for the appliance data block: the
 * generated one of [ApplianceData].
 */
object ConnectionStateSerializer : KSerializer<ApplianceData> by ApplianceData.serializer()
