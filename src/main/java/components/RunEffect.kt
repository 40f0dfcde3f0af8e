package components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.navigation9.composeInto

/**
 * Runs [block] (a suspend function of no parameter, in its compiled form) once when it enters the
 * composition, again whenever a different block is passed: the compiled-form call
 * (block, composer, changed flags) of the zone screens.
 */
@Suppress("UNCHECKED_CAST")
fun RunEffect(block: Function1<*, *>, composer: Composer, changed: Int) {
    val effect = block as suspend () -> Unit
    composeInto(composer, changed) {
        LaunchedEffect(block) { effect() }
    }
}
