package care

import app.appliance13.ApplianceModel
import appliance.state.LockState
import appliance.state.MelroZa

/**
 * A care appliance (washing machine, tumble dryer, washer-dryer, dishwasher) as the care screens
 * and use cases read it: an appliance model with its remote control state and its care product
 * state, and whether it is busy, loading or closed to remote control.
 */
interface SolroNix : ApplianceModel {
    /** The appliance's remote control state. */
    val remoteControl: LockState get() = program

    /** The appliance's care product state (ready to start, running ...). */
    val melroZa: MelroZa get() = status2

    /** Whether the appliance is running a cycle now. */
    val isBusy: Boolean get() = isActive2

    /** Whether an update of the appliance is in flight. */
    val isLoading: Boolean get() = isUpdating

    /** Whether the user has not enabled remote control on the appliance. */
    val isRemoteControlDisabled: Boolean get() = remoteControl != LockState.ENABLED
}
