package app.capabilities

import kotlinx.serialization.Serializable

/**
 * The default field takes OperandValueSerializer, so a JSON boolean, whole number, decimal or
 * string each arrives as Boolean, Int, Float or String.
 */
@Serializable
data class EcpCapabilitiesAction(
    val access: String? = null,
    val disabled: Boolean? = null,
    val values: Map<String, StateEmpty>? = null,
    @Serializable(with = OperandValueSerializer::class)
    val default: Any? = null
)
