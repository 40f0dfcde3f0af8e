package app.ui11

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * A screen with a sheet over it, as the compiled filter menu calls it (`SheetOverScreen.e`): holds whether the
 * sheet is shown (at first [initiallyVisible]) and hands that and its setter to both slots,
 * [content] (the screen) and [sheet] (drawn over it).
 */
object SheetOverScreen {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(
        sheet: Any,
        content: Any,
        initiallyVisible: Boolean,
        modifier: Modifier?,
        unused: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val visible = if ((defaults and 4) != 0) false else initiallyVisible
        val body: @Composable () -> Unit = { SheetHost(sheet, content, visible, modifier ?: Modifier) }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun SheetHost(sheet: Any, content: Any, initiallyVisible: Boolean, modifier: Modifier) {
    var visible by rememberSaveable { mutableStateOf(initiallyVisible) }
    val setVisible: (Any?) -> Any? = { visible = it as Boolean; Unit }
    Box(modifier) {
        (content as @Composable (Any?, Any?) -> Unit)(visible, setVisible)
        (sheet as @Composable (Any?, Any?) -> Unit)(visible, setVisible)
    }
}
