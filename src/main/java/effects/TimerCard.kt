package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay

/** How often [TimerCard] runs its refresh while on screen (a minute, as a clock tick). */
private const val TIMER_REFRESH_MILLIS = 60_000L

/** Runs [onRefresh] once a minute while the screen that holds it is shown. */
@Composable
fun TimerCard(onRefresh: suspend () -> Unit) {
    LaunchedEffect(onRefresh) {
        while (true) {
            delay(TIMER_REFRESH_MILLIS)
            onRefresh()
        }
    }
}
