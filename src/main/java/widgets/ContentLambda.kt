// Stands in for a scroll container's content lambda; the merged lambda app.ui.SwitchLambda2 names it here.

package widgets

import androidx.compose.runtime.Composer

/** The content of a scroll container ([kind] 3): nothing of its own beyond the host and state it keeps. */
class ContentLambda(val kind: Int, val host: Any?, val state: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}
