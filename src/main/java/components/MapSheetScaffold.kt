package components

import androidx.activity.compose.BackHandler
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
import app.bottomsheet.SheetState
import bottomsheet.SheetStateRequest

/**
 * A screen with a sheet over its [content]: both get whether the sheet is expanded and the call
 * that asks for another sheet state; the sheet (half expanded at first) shows [sheetContent] unless hidden. Back while the
 * sheet shows hides it and runs [onBack]; with the sheet hidden, back leaves the screen.
 */
@Composable
fun MapSheetScaffold(
    sheetContent: @Composable (Boolean, (SheetStateRequest) -> Unit) -> Unit,
    content: @Composable (Boolean, (SheetStateRequest) -> Unit) -> Unit,
    onBack: () -> Unit,
) {
    val sheetState = remember { mutableStateOf(SheetState.HalfExpanded) }
    val request: (SheetStateRequest) -> Unit = { sheetState.value = it.state }
    val expanded = sheetState.value == SheetState.Expanded
    BackHandler(enabled = sheetState.value != SheetState.Hidden) {
        sheetState.value = SheetState.Hidden
        onBack()
    }
    Box(modifier = Modifier.fillMaxSize()) {
        content(expanded, request)
        if (sheetState.value != SheetState.Hidden) {
            Surface(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
                Column { sheetContent(expanded, request) }
            }
        }
    }
}
