package Pu

import androidx.compose.runtime.Composable
import app.ui5.DefaultInsets
import app.ui5.FullPanel
import app.ui5.InsetsProvider
import topbar.ActionHandler

/**
 * The app's full panel ([FullPanel]) as the assisted cooking screens call it: [navigationAction]
 * is the back action (which also takes the system back), [insets] the content's insets and
 * [content] the body.
 */
@Composable
fun SheetPanel(
    navigationAction: ActionHandler? = null,
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    content: @Composable () -> Unit,
) {
    FullPanel(
        navigationAction = navigationAction,
        padding = insets,
        innerContent = content,
    )
}
