package app.capabilities

import kotlinx.serialization.Serializable

/**
 * A component of the option selector kind: one value out of [values], each with details that may
 * disable it. [enabled] and [value] are given by switch-like modes (eco, turbo, swing).
 */
@Serializable
data class ModeCapability(
    override val access: String? = null,
    override val type: String? = null,
    override val disabled: Boolean? = null,
    override val triggers: List<EcpCapabilitiesTriggers> = emptyList(),
    val values: Map<String, EcpCapabilitiesValueDetails>? = null,
    val enabled: Boolean? = null,
    val value: Boolean? = null,
    val schedulable: Boolean? = null,
) : ComponentInfo() {
    /** The selectable values with their details. */
    val options: Map<String, EcpCapabilitiesValueDetails>? get() = values
}
