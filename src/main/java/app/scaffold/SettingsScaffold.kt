package app.scaffold

import androidx.compose.runtime.Composable
import app.toolbar.ToolbarConfig
import app.ui5.InsetsProvider
import topbar.BackHandlerState

/**
 * A settings screen in the form the auto-dosing settings call it: the [toolbar]'s title and back
 * action above the [content], the [footer] below it (scaffold.SettingsScaffold); [panel] is the
 * panel kind the screen stands in and [insets] the insets it keeps, both the settings scaffold's own.
 */
@Composable
fun SettingsScaffold(
    toolbar: ToolbarConfig,
    panel: Any?,
    insets: InsetsProvider?,
    footer: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    scaffold.SettingsScaffold(
        title = toolbar.title.orEmpty(),
        onBackClick = BackHandlerState(toolbar.onBack),
        footer = footer,
        content = content,
    )
}
