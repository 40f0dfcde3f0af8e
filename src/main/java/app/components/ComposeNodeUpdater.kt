package app.components

import app.coldstorage.DrinksTimerState
import app.fridgestatus.isChillDrinksRunning

/** The chill-drinks checks of the appliance card. */
object ComposeNodeUpdater {
    /** Whether the chill-drinks timer runs. */
    fun isChillDrinksActive(timer: DrinksTimerState?): Boolean = isChillDrinksRunning(timer)

    /** Whether the chill-drinks timer has run out. */
    fun isChillDrinksDone(timer: DrinksTimerState?): Boolean = app.fridgestatus.isChillDrinksDone(timer)
}
