/*
 * Reference-option component: the program-option fields plus an optional reference string, with
 * access required as an argument though nullable.
 */
package app.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class EcpCapabilitiesComplexReferenceOption(
    override val access: String?,
    override val type: String? = null,
    override val disabled: Boolean? = null,
    override val triggers: List<EcpCapabilitiesTriggers>  = emptyList(),
    val schedulable: Boolean? = null,
    val reference: String? = null
) : ComponentInfo()
