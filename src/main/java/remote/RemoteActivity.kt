package remote

import appliance.state.LockState

/** Whether remote control is on in [state] (enabled, or enabled for what is not safety relevant). */
fun isRemoteActive(state: LockState): Boolean =
    state == LockState.ENABLED || state == LockState.NOT_SAFETY_RELEVANT_ENABLED
