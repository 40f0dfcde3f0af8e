package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A feed screen with a bottom sheet: [content] and [sheetContent] both get the call that shows
 * or hides the sheet; the sheet shows [sheetContent] over the content while visible.
 */
@Composable
fun FeedBottomSheetLayout(
    sheetContent: @Composable ((Boolean) -> Unit) -> Unit,
    content: @Composable ((Boolean) -> Unit) -> Unit,
) {
    val visible = remember { mutableStateOf(false) }
    val setVisible: (Boolean) -> Unit = { visible.value = it }
    Box(modifier = Modifier.fillMaxSize()) {
        content(setVisible)
        if (visible.value) {
            Surface(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
                Column { sheetContent(setVisible) }
            }
        }
    }
}
