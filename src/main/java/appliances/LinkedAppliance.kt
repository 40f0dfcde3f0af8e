package appliances

import app.appliance.model.ConnectionState

/** An appliance reached through a linked account: its connection and its reported status. */
interface LinkedAppliance {
    val connectionState: ConnectionState
    val status: LinkedStatus
}

/** The status a linked appliance reports: the current one. */
interface LinkedStatus {
    val current: Any?
}
