package serial

import app.appliance.location.StatusMessage
import presets.PresetState

/**
 * A state update of the scheduler's screens, chosen by [kind] (a merged lambda class). Kind 4
 * (care.scheduler.preset.PermissionCheckLambda): the schedule screen's state takes the location
 * status [value] that the location flow has just reported. Any other kind leaves the state as it is.
 */
class OvenProgram<S>(
    @JvmField val kind: Int,
    @JvmField val value: Any?,
) : (S) -> S {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: S): S = when (kind) {
        4 -> (state as PresetState).copy(statusMessage = value as StatusMessage) as S
        else -> state
    }
}
