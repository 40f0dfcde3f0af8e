package appliance

import appliance.state.LockState

/** An appliance that can be controlled remotely: its name and the state of its remote control. */
interface RemoteAppliance {
    val name: String
    val remoteState: LockState

    /** The appliance's id. */
    val identifier: RemoteApplianceId

    /** The appliance's model details; null while they are not known. */
    val modelDetails: RemoteModelDetails? get() = null
}

/** The id of a remote appliance. */
data class RemoteApplianceId(val value: String) {
    /** The model code this id names: the id itself (no file gives a finer split). */
    fun modelCode(): String = value
}

/** The model details of a remote appliance: its [model]. */
data class RemoteModelDetails(val model: String)
