package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Painters of drawables in the compiled form (Composer, changed flags) that hand-compiled lambdas call. */
object IconPainters {
    /** The painter of the drawable [id]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun painterFor(id: Int, composer: Composer, changed: Int): Painter {
        val load: @Composable () -> Painter = { painterResource(id) }
        return (load as Function2<Composer, Int, Painter>).invoke(composer, changed)
    }
}
