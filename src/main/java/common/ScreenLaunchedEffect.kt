package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Runs [effect] once when the screen is shown (again when another effect is given). */
@Composable
fun ScreenLaunchedEffect(effect: () -> Unit) {
    LaunchedEffect(effect) { effect() }
}
