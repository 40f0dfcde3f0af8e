package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/** Runs [block] once when the screen enters composition (keyed on Unit, so recomposition does not restart it). */
@Composable
fun LaunchedEffectOnce(block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(Unit, block)
}

/** The same as [LaunchedEffectOnce], under the name some screens give it. */
@Composable
fun LaunchedOnceEffect(block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(Unit, block)
}

/** Runs [block] once when the screen is shown, as [LaunchedEffectOnce]. */
@Composable
fun ScreenLaunchedEffect(block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(Unit, block)
}
