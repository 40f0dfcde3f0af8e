package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] once while this call stays in the composition, not on each recomposition: the
 * effect is keyed on the block itself, so only a new block object (e.g. one remembered under new
 * keys) cancels the running work and starts it again.
 */
@Composable
fun LaunchedOnce(block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(block) { block() }
}
