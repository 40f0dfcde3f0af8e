package app.snackbar

import androidx.compose.runtime.Composable

/** The screen's snackbar controller, kept across recompositions. */
@Composable
fun rememberAppSnackbarState(): SnackbarController = rememberSnackbarController()
