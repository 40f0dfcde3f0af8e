package app.ui.blink

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

/**
 * What a blink effect leaves behind while it runs: its blinker's [job], which is cancelled when
 * the effect leaves the composition. [kind] tells which blinker it is (1 slow, 2 fast).
 */
class ApplianceFlag(private val job: Job, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        job.cancel(null)
    }
}
