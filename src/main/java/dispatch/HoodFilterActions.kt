package dispatch

/** What the hood filter screen's turn-off dialog does: close itself, or turn the hood off. */
interface HoodFilterActions {
    fun onTurnOffDismissed()

    fun onTurnOffConfirmed()
}
