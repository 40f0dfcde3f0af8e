package app.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The action buttons at the end of a panel's header. */
class ToolbarActions(val content: @Composable RowScope.() -> Unit)
