package app.capabilities

import kotlinx.serialization.Serializable

/**
 * All fields default, so missing keys decode; triggers elements go through
 * EcpCapabilitiesTriggersSerializer rather than the class serializer.
 */
@Serializable
data class EcpCapabilitiesArray(
    override val access: String? = null,
    override val type: String? = null,
    override val disabled: Boolean? = false,
    override val triggers: List<@Serializable(EcpCapabilitiesTriggersSerializer::class) TriggersCondition> = emptyList(),
    val schedulable: Boolean? = null
) : ComponentInfo()
