package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Runs [block] once the composable enters the composition, cancelled when it leaves; a new
 * [block] instance cancels the running one and starts it afresh.
 */
@Composable
fun RunOnStart(block: suspend () -> Unit) {
    LaunchedEffect(block) { block() }
}
