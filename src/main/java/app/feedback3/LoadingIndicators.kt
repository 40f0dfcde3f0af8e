@file:JvmName("LoadingIndicators")
package app.feedback3

import androidx.compose.runtime.Composer
import app.navigation9.composeInto

/** The shop's loading spinner in the compiled form (ComposeRouter kind 0). */
fun LoadingSpinner(changed: Int, composer: Composer) {
    composeInto(composer, changed) { app.ui10.LoadingSpinner() }
}
