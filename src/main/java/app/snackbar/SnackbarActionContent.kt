package app.snackbar

/**
 * Marks a snackbar whose action is the notification's own button (its view map button) rather
 * than the plain learn-more label: such a snackbar stays until it is answered or closed.
 */
class SnackbarActionContent
