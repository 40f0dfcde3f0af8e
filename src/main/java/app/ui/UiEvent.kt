package app.ui

/**
 * A one-off request from a view model to its screen (navigate, show a dialog, show a message),
 * kept in the screen state until the screen has acted on it.
 */
abstract class UiEvent
