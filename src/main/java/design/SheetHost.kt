package design

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Draws [content] (the screen behind) and [sheetContent] over it; the sheet content decides itself
 * whether it shows anything.
 */
@Composable
fun SheetHost(sheetContent: @Composable () -> Unit, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        content()
        sheetContent()
    }
}
