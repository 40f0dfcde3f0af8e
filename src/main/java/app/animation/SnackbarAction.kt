package app.animation

/**
 * The marker that app.actions.SnackbarEventCollector passes as a snackbar's icon argument (kinds 1
 * and 2); it is no IconSource and names no drawable, so the controller shows no icon for it.
 */
object SnackbarAction
