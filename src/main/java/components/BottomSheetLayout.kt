package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * A screen [content] with a sheet at its bottom; the sheet draws itself when shown. A tap on the
 * screen outside the sheet calls [onDismiss].
 */
@Composable
fun BottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit,
    onDismiss: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().pointerInput(onDismiss) { detectTapGestures(onTap = { onDismiss() }) }) {
        content()
        Column(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).pointerInput(Unit) { detectTapGestures(onTap = { }) }, content = sheetContent)
    }
}
