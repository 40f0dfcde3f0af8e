@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.snackbarhost

import androidx.compose.runtime.Composer
import app.screens2.LocalSnackbarController
import app.snackbar.SnackbarController

/** The snackbar controller of the current composition (LocalSnackbarController), read in compiled form. */
object SnackbarProvider {
    @JvmStatic
    fun d(composer: Composer): SnackbarController = composer.consume(LocalSnackbarController)
}
