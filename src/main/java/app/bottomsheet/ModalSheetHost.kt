package app.bottomsheet

import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/** How a sheet opens ([displayMode]) and whether the user may dismiss it ([dismissible]). */
data class SheetConfig(val displayMode: SheetDisplayMode, val dismissible: Boolean)

/** A screen ([content]) with a bottom sheet ([sheetContent]) over it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheetHost(sheetContent: @Composable () -> Unit, content: @Composable () -> Unit) {
    BottomSheetScaffold(sheetContent = { sheetContent() }) { content() }
}
