package appliances

import app.appliance.model.ConnectionState

/** An appliance whose status is monitored while it is connected. */
interface MonitoredAppliance {
    fun connectionState(): ConnectionState
    fun status(): NamedStatus
}

/** A status known by its [name]. */
interface NamedStatus {
    val name: String
}
