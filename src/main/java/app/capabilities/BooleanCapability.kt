package app.capabilities

/** A component of the capabilities document that is switched on or off ([value]). */
data class BooleanCapability(
    override val access: String? = null,
    override val type: String? = "boolean",
    override val disabled: Boolean? = null,
    override val triggers: List<EcpCapabilitiesTriggers> = emptyList(),
    val value: Boolean = false,
) : ComponentInfo()
