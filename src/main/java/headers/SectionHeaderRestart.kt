/*
 * Keeps the arguments of one MapUtils.SectionHeader call so that the call can be repeated
 * unchanged when the header recomposes.
 */
package headers

import actions.HeaderAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui11.MapUtils

/** Recomposes a section header (kind 2: [MapUtils.SectionHeader]) with the arguments it was called with. */
class SectionHeaderRestart(
    private val modifier: Modifier?,
    private val title: String,
    private val action: HeaderAction?,
    private val content: ComposableLambda?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 1 is set on the stored changed flags, which then go through updateChangedFlags; the
        // incoming force value is not used, and defaults pass as captured.
        MapUtils.SectionHeader(modifier, title, action, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}
