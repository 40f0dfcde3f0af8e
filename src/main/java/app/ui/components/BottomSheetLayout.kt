package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A screen's [content] with its bottom sheet ([sheetContent]) laid over it at the bottom. */
@Composable
fun BottomSheetLayout(sheetContent: @Composable () -> Unit, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        content()
        Box(Modifier.align(Alignment.BottomCenter)) { sheetContent() }
    }
}
