package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.colors.DisplayColors
import app.ui5.InsetsProvider
import topbar.ActionHandler

/**
 * A full screen with a header in [colors] that holds the back button of [header], and the
 * [content] below it; [insets] gives the padding the screen keeps from the system bars.
 */
@Composable
fun DisplayScaffold(
    header: ActionHandler,
    colors: DisplayColors,
    insets: InsetsProvider,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(insets.resolveInsets(currentComposer))) {
        Box(Modifier.fillMaxWidth().background(colors.background)) {
            IconButton(onClick = header.onClick) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = header.contentDescription,
                    tint = colors.content,
                )
            }
        }
        content()
    }
}
