package app.ocp

import app.appliance.model2.ListItem
import app.niu.OcpResponse

/** An appliance's answer to a network list request: the names of the networks it found. */
data class OcpNetworkListResponse(val names: List<String>) : OcpResponse {
    override val status: OcpNiuEventType get() = OcpNiuEventType.SUCCESS

    /** The networks as items of the setup's network list, in the order the appliance gave them. */
    fun toItems(): List<ListItem> = names.map { ListItem(name = it) }
}
