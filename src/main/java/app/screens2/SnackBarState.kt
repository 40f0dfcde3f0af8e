package app.screens2

import androidx.compose.material3.SnackbarHostState

/** The snackbar host of a screen as the compiled screens hand it on (app.coroutine7.DispatchLambda kind 2). */
class SnackBarState(val hostState: SnackbarHostState = SnackbarHostState())
