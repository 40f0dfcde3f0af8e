package app.fan

/**
 * The fan timer's wheel settings that app.fan.FanEventHandler reads beside the screen's state:
 * [displayFormat], the time format whose hours the hour wheel labels (null: every hour). No file
 * gives the hood timer a time format, so the state of [SessionViewModel] gives none
 * (the plainest value that lets the code run).
 */
class FanTimerUiState(@JvmField val displayFormat: String?) {
    companion object {
        /** The wheel settings of [viewModel]'s timer screen. */
        @JvmStatic
        fun of(@Suppress("UNUSED_PARAMETER") viewModel: SessionViewModel): FanTimerUiState = FanTimerUiState(null)
    }
}
