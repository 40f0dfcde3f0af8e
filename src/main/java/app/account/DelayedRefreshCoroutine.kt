/*
 * Clears focus, waits 100 milliseconds and then pops the navigation back stack, in that order,
 * when run as a coroutine body.
 */
package app.account

import kotlinx.coroutines.time.delay as delayFor
import java.time.Duration
import kotlinx.coroutines.CoroutineScope

class DelayedRefreshCoroutine : suspend (CoroutineScope) -> Unit {
  private val onDone: androidx.navigation.NavController
  private val refresher: androidx.compose.ui.focus.FocusManager

  constructor(refresher: androidx.compose.ui.focus.FocusManager, onDone: androidx.navigation.NavController) {
    this.refresher = refresher
    this.onDone = onDone
  }

  override suspend operator fun invoke(coroutineScope: CoroutineScope) {
    refresher.clearFocus()
    // delay suspends without blocking the thread. If the scope is cancelled during the wait,
    // popBackStack never runs.
    delayFor(Duration.ofMillis(100L))
    onDone.popBackStack()
  }
}
