package app.icons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Icons drawn as a panel button's content. */
object PanelIcons {
    /** The close icon of a panel's button. */
    @JvmField
    val icon: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.Close, contentDescription = null) }
}
