package app.capabilities

import kotlinx.serialization.Serializable

/** A capabilities entry of the integer-value kind ([CapabilityType.IntValue]). */
@Serializable
data class AppLifecycle(
    override val access: String? = null,
    override val type: String? = null,
    override val disabled: Boolean? = null,
    override val triggers: List<EcpCapabilitiesTriggers> = emptyList(),
) : ComponentInfo()
