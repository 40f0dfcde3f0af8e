package sheetcontent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui11.composeInline
import mainsheet.SheetModel
import sheets.SheetUiState

/** The home's bottom sheet in its two states, in the form in which the written-out sheet bodies call them. */
object SheetContents {
    /** The expanded sheet, while [visible]: what [uiState] shows; a tap on its handle collapses it ([setSheetState] false). */
    fun ExpandedSheet(
        navController: NavController,
        model: SheetModel,
        uiState: SheetUiState,
        setSheetState: (Boolean) -> Unit,
        visible: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, 0) {
            if (visible) {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    TextButton(onClick = { setSheetState(false) }) { Text("\u2304") }
                    Text(uiState.content?.toString().orEmpty())
                }
            }
        }
    }

    /** The collapsed sheet: a handle that expands it ([setSheetState] true); [onDismiss] hears it being dismissed. */
    @Suppress("UNCHECKED_CAST")
    fun CollapsedSheet(
        navController: NavController,
        model: SheetModel,
        setSheetState: (Boolean) -> Unit,
        onDismiss: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, 0) {
            TextButton(onClick = { setSheetState(true) }, modifier = Modifier.fillMaxWidth()) { Text("\u2303") }
        }
    }
}
