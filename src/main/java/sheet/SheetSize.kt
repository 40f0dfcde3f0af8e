package sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How much of the screen a bottom sheet takes ([fraction]). */
enum class SheetSize(val fraction: Float) {
    HALF(0.5f),
    FULL(1f),
}

/** The height of a sheet of this size on this screen. */
@Composable
fun SheetSize.sheetHeight(): Dp = (LocalConfiguration.current.screenHeightDp * fraction).dp
