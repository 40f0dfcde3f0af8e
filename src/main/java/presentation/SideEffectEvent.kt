package presentation

/**
 * Something a view model tells its screen once (a snackbar to show, a dialog to open), as opposed
 * to the state the screen keeps showing.
 */
interface SideEffectEvent
