package door

import appliance.state.DoorState

/** Whether the appliance's door is open. */
fun DoorState.isOpen(): Boolean = this == DoorState.OPEN
