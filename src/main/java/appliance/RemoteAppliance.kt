package appliance

import appliance.state.LockState

/** An appliance that can be controlled remotely: its name and the state of its remote control. */
interface RemoteAppliance {
    val name: String
    val remoteState: LockState
}
