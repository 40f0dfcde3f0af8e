/*
 * Serializable program-option component; access has no default and must always be passed, even as
 * null, while the other fields default.
 */
package app.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class EcpCapabilitiesComplexProgramOption(
    override val access: String?,
    override val type: String? = null,
    override val disabled: Boolean? = null,
    override val triggers: List<EcpCapabilitiesTriggers>  = emptyList(),
    val schedulable: Boolean? = null
) : ComponentInfo()
