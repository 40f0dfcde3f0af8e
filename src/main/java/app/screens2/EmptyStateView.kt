@file:JvmName("EmptyStateView")
package app.screens2

import androidx.compose.runtime.Composer
import app.navigation9.composeInto
import app.ui.components.EmptyStateConfig
import app.ui.components.EmptyStateView

/** An empty state with nothing to show (no title, not loading), in the compiled form (ComposeRouter kind 3). */
fun EmptyStateContent(changed: Int, composer: Composer) {
    composeInto(composer, changed) { EmptyStateView(config = EmptyStateConfig()) }
}
