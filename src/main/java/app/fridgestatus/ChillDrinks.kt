package app.fridgestatus

import app.coldstorage.DrinksTimerState

/** Whether a chill-drinks timer is running. */
fun isChillDrinksRunning(timer: DrinksTimerState?): Boolean = timer?.isRunning == true

/** Whether a chill-drinks timer has run out: it stopped with no time left. */
fun isChillDrinksDone(timer: DrinksTimerState?): Boolean =
    timer != null && !timer.isRunning && timer.remainingSeconds == 0
