package snackbar

/** Marks a snackbar that offers its action (passed as a snackbar's `action`). */
object SnackbarAction
