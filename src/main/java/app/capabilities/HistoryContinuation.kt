package app.capabilities

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** A capabilities entry that holds a list of items, kept as the document gives them. */
@Serializable
data class HistoryContinuation(
    override val access: String? = null,
    override val type: String? = null,
    override val disabled: Boolean? = null,
    override val triggers: List<EcpCapabilitiesTriggers> = emptyList(),
    val items: JsonElement? = null,
) : ComponentInfo()
