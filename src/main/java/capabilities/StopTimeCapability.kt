package capabilities

import app.capabilities.ComponentInfo
import app.capabilities.EcpCapabilitiesTriggers
import app.capabilities.EcpCapabilitiesValueDetails

/** The stop time component of a capabilities document: its values are the stop times (seconds) it offers. */
data class StopTimeCapability(
    override val access: String? = null,
    override val type: String? = null,
    override val disabled: Boolean? = null,
    override val triggers: List<EcpCapabilitiesTriggers> = emptyList(),
    val values: Map<String, EcpCapabilitiesValueDetails>? = null,
) : ComponentInfo()
