package app.capabilities

import kotlinx.serialization.Serializable

/** A capabilities entry for a target humidity: its range, step and default. */
@Serializable
data class EcpCapabilitiesTargetHumidityOption(
    override val access: String? = null,
    override val type: String? = null,
    override val disabled: Boolean? = null,
    val max: Double? = null,
    val min: Double? = null,
    val step: Double? = null,
    val default: Double? = null,
    override val triggers: List<EcpCapabilitiesTriggers> = emptyList(),
    val schedulable: Boolean? = null,
) : ComponentInfo()
