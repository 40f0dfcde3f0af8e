package app.hood.autofan

/** A one-off event of the hood's auto fan speed screen. */
sealed interface UiEvent {
    /** Shows ([show] true) or hides the progress indicator. */
    data class ShowProgress(val show: Boolean) : UiEvent
}
