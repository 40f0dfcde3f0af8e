package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Runs [block] while the caller is in the composition, restarting it only when another block is given. */
@Composable
fun CollectEffect(block: suspend () -> Unit) {
    LaunchedEffect(block) { block() }
}
