package snackbarui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import snackbar.SnackbarPresenter

/** A screen's snackbar presenter over a host state that the composition keeps. */
@Composable
fun rememberSnackbarPresenter(): SnackbarPresenter {
    val scope = rememberCoroutineScope()
    return remember(scope) { SnackbarPresenter(SnackbarHostState(), scope) }
}
