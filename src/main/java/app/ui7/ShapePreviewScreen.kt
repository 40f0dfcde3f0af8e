package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController

/**
 * The shape preview screen, laid out right to left while [isRTL] and scrolling while
 * [isScrollable] (the screen's switches change both): the compiled preview content.
 */
@Composable
fun ShapePreviewContent(navController: NavController, isRTL: MutableState<Boolean>, isScrollable: MutableState<Boolean>) {
    val content = ShapePreviewContent(navController, isRTL, isScrollable, 0)
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
}
