package app.account

import app.design.delayFor
import java.time.Duration
import kotlinx.coroutines.CoroutineScope

class DelayedRefreshCoroutine : suspend (CoroutineScope) -> Unit {
  private val onDone: androidx.navigation.NavController
  private val refresher: Q0.j

  constructor(refresher: Q0.j, onDone: androidx.navigation.NavController) {
    this.refresher = refresher
    this.onDone = onDone
  }

  override suspend operator fun invoke(coroutineScope: CoroutineScope) {
    // Refresh starts first; onDone runs only after a fixed 100 ms delay.
    Q0.j.a(refresher)
    delayFor(Duration.ofMillis(100L))
    onDone.u()
  }
}
