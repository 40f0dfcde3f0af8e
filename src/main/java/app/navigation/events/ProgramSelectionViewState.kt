package app.navigation.events

/** The program selection's save state: loading, changed since the last save, saved once. */
data class ProgramSelectionViewState(val isLoading: Boolean = false, val isChanged: Boolean = false, val isSaved: Boolean = false) {
    companion object {
        /**
         * [state] with its loading flag in the compiled copy's form that
         * app.navigation.events.ErrorSuspendAction (kind 0) calls: bit 1 of [mask] set keeps the
         * loading flag of [state], clear takes [isLoading]. The other values of that form belong to
         * fields this state does not have and are not read.
         */
        @JvmStatic
        fun copy(
            state: ProgramSelectionViewState,
            isLoading: Boolean,
            @Suppress("UNUSED_PARAMETER") p2: Any?,
            @Suppress("UNUSED_PARAMETER") p3: Any?,
            @Suppress("UNUSED_PARAMETER") p4: Int,
            @Suppress("UNUSED_PARAMETER") p5: Any?,
            @Suppress("UNUSED_PARAMETER") p6: Any?,
            @Suppress("UNUSED_PARAMETER") p7: Boolean,
            @Suppress("UNUSED_PARAMETER") p8: Boolean,
            @Suppress("UNUSED_PARAMETER") p9: Boolean,
            mask: Int,
        ): ProgramSelectionViewState = state.copy(isLoading = if (mask and 1 != 0) state.isLoading else isLoading)
    }
}
