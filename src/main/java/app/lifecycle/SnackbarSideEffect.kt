package app.lifecycle

import effects.SideEffect

/** A one-off effect asking the screen to show [message] in a success snackbar (app.ui4.SnackbarCoroutine). */
class SnackbarSideEffect(val message: String) : SideEffect()
