package app.lifecycle

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.screens2.ObserveLifecycle

/**
 * The restart lambda of [ObserveLifecycle]: recomposing the scope calls it again with the same
 * `done` callback ([kind] 0, the only one its caller builds).
 */
class ObserveLifecycleRestarter(
    private val changed: Int,
    private val kind: Int,
    private val done: (Any?) -> Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ObserveLifecycle(done, composer, updateChangedFlags(changed or 1))
    }
}
