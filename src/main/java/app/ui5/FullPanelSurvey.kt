package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui11.ActionHandler
import app.ui11.ModeColors

/**
 * The full panel in the form the survey screen calls it: closed by [onClose], [snack] as its
 * snackbar host, drawn in [colorMode]'s colours over its gradient, [toolBarContent] as its body and
 * [submit] as its bottom bar.
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    onClose: ActionHandler,
    snack: @Composable () -> Unit,
    colorMode: ModeColors,
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    toolBarContent: @Composable () -> Unit,
    submit: @Composable () -> Unit,
) {
    Box(modifier = Modifier.background(colorMode.gradient)) {
        FullPanel(
            modifier = modifier,
            onClose = onClose.onClick,
            snackbarHost = snack,
            insets = insets,
            bottomBar = submit,
            content = toolBarContent,
        )
    }
}
