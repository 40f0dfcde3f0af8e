package app.capabilities

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes; disabled defaults to false, not
 * null.
 */
@Serializable
data class StateEmpty(
    override val access: String? = null,
    override val type: String? = null,
    override val disabled: Boolean? = false,
    override val triggers: List<@Serializable(EcpCapabilitiesTriggersSerializer::class) TriggersCondition> = emptyList(),
    val schedulable: Boolean? = null
) : ComponentInfo()
