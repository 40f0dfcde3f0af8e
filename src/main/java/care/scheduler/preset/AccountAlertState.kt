package care.scheduler.preset

import presets.PresetState

/**
 * A state update of the schedule screen that raises one of its alerts, chosen by [kind] (a merged
 * lambda class). Kind 2 (PermissionCheckLambda): the location permission is not granted, so the
 * screen shows its permission alert. Any other kind leaves the state as it is.
 */
class AccountAlertState<S>(
    @JvmField val kind: Int,
) : (S) -> S {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: S): S = when (kind) {
        2 -> (state as PresetState).copy(showPermissionAlert = true) as S
        else -> state
    }
}
