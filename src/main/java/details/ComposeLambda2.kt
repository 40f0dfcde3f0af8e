package details

import adapters.ComposeBridge
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Card contents of the list screens, merged by kind: 8 is the item card of
 * app/screens2/ScreenContent.kt's itemCard, a full-width row that hands [item] to [onClick] when
 * tapped.
 */
class ComposeLambda2(
    private val kind: Int,
    private val item: Any?,
    private val onClick: (Nothing) -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            else -> ComposeBridge.Box(Modifier.fillMaxWidth().height(56.dp).clickable { @Suppress("UNCHECKED_CAST") (onClick as (Any?) -> Unit)(item) }, composer, 0)
        }
    }
}
