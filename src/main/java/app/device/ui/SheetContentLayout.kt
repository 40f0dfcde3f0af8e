package app.device.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A screen with a bottom sheet: [content] fills the screen and [sheetContent] lies over its
 * bottom edge (the sheet draws nothing while it has nothing to show).
 */
@Composable
fun SheetContent(
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        content()
        Box(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
            sheetContent()
        }
    }
}
