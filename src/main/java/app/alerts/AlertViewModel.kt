package app.alerts

/** A screen's alert banner: what it shows ([AlertViewState]) and its dismissal. */
interface AlertViewModel {
    fun dismiss()
}

/** An alert banner's [title] and [message]. */
data class AlertViewState(val title: String, val message: String)
