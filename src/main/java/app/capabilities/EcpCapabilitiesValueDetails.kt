/*
 * Holds one optional disabled flag per value, stored as isDisabled and written under the name
 * "disabled".
 */
package app.capabilities

import kotlinx.serialization.Serializable

@Serializable(with = EcpCapabilitiesValueDetailsSerializer::class)
data class EcpCapabilitiesValueDetails(val isDisabled: Boolean? = null) {
    /** The same as [isDisabled]. */
    val disabled: Boolean? get() = isDisabled
}
