package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Runs [done] once for the screen's lifecycle owner when the screen enters the composition;
 * recomposition alone does not run it again.
 */
@Composable
fun LifecycleDoneEffect(done: suspend () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner) {
        done()
    }
}
