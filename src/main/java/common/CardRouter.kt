package common

/**
 * A one-off request of a card screen's view model to its screen (go to a route, show an error
 * snackbar), held in a state the screen observes; each kind says whether it still waits to be
 * handled.
 */
abstract class CardRouter
