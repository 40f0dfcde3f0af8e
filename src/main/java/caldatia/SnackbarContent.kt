package caldatia

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The app's snackbar (app.ui11's SnackbarContent) in the compiled form that
 * app.animation.SnackbarContentLambda calls from Kotlin: [composer] and the changed bits [i]
 * are handed on to it.
 */
@Suppress("UNCHECKED_CAST")
fun SnackbarContent(snackbarData: SnackbarData, composer: Composer, i: Int) {
    val body: @Composable () -> Unit = { app.ui11.SnackbarContent(snackbarData) }
    (body as Function2<Composer, Int, Unit>).invoke(composer, i or 1)
}
