package app.animation

/**
 * How long a snackbar stays up: a fixed time ([TimedDismiss]) or until it is dismissed
 * ([IndefiniteDuration]); without one, the controller picks a default length.
 */
abstract class SnackbarDuration

/** The snackbar stays until the user or the next snackbar dismisses it. */
object IndefiniteDuration : SnackbarDuration() {
    override fun toString(): String = "Indefinite"
}
