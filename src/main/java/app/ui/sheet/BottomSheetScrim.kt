package app.ui.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A bottom sheet's state, remembered by the screen; the sheet starts hidden. */
@Composable
fun rememberBottomSheetState(): BottomSheetState = remember { BottomSheetState() }

/** The dimmed layer over a screen while its bottom sheet shows; a tap on it closes the sheet. */
@Composable
fun BottomSheetScrim(state: BottomSheetState) {
    if (state.isVisible) {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.32f)).clickable { state.hide() })
    }
}
