package app.screens2

/**
 * A one-off request from a view model to its screen (navigate, show an error snackbar), kept in
 * the screen state; [needsProcessing] is true until the screen has acted on it.
 */
abstract class UiEvent {
    abstract val needsProcessing: Boolean
}
