package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * The gap under a title or pager, where a pager's indicator stands, as Kotlin screens call it:
 * empty vertical space of [size] (the composable form of [PagerIndicator.Indicator]).
 */
@Composable
fun PagerIndicator(size: Dp) {
    VerticalSpacer(size)
}
