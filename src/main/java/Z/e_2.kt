/*
 * Restart lambda that Compose keeps for one AnimatedContent call and invokes to recompose it. It
 * passes back every captured argument, the nullable ones included, with the same defaults mask.
 */
package Z

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui10.AnimatedContent

/** Redraws AnimatedContent with the same arguments (its restart lambda). */
class e_2(
    private val targetState: Any?,
    private val modifier: Modifier?,
    private val transitionSpec: ((Any?) -> Any?)?,
    private val contentAlignment: Alignment?,
    private val label: String?,
    private val contentKey: ((Any?) -> Any?)?,
    private val content: ComposableLambda,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 1 with changed or 1 forces the rerun. The force argument is not used.
        AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}
