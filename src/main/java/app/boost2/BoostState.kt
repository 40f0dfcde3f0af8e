package app.boost2

import app.coldstorage.BoostMode

/** A boost mode as its stop button reads it: whether the mode is running. */
data class BoostState(val isActive: Boolean = false) {
    companion object {
        /**
         * The running boost's copy in the form ViewStateUpdater calls: [progress] replaces the
         * running flag and [selectedBoostMode] the mode, each unless its bit in [mask] is set
         * (1 for the flag, 2 for the mode, 4 for the timer), in which case [state]'s own value
         * stays; a null mode keeps the state's mode too. The timer is always kept.
         */
        @JvmStatic
        fun copy(
            state: RunningBoostViewState,
            progress: Boolean,
            selectedBoostMode: BoostMode?,
            mask: Int,
        ): RunningBoostViewState = state.copy(
            progress = if (mask and 1 != 0) state.progress else progress,
            selectedBoostMode = if (mask and 2 != 0 || selectedBoostMode == null) {
                state.selectedBoostMode
            } else {
                selectedBoostMode
            },
        )
    }
}
