package app.screens2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import topbar.TopBarType

/**
 * Button contents of the debug panels, merged by kind: 13 is the top bar
 * section's button, labelled with the chosen [TopBarType]'s name.
 */
class ComposeLambda3(private val kind: Int, private val value: Any?) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            13 -> MenuItemText((value as TopBarType).name).invoke(composer, changed shr 3)
            else -> MenuItemText(value.toString()).invoke(composer, changed shr 3)
        }
    }
}
