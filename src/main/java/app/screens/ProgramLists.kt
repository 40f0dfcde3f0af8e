package app.screens

import androidx.compose.runtime.Composer
import app.screens.rows.ListRows
import app.ui.listitem.RowTitle

/**
 * A list of programs in the compiled form hand-compiled screens call it in: one row per program
 * (its text), each taking [onItemClick] with the program. The flags, the index and the two actions
 * of the design system's list have no counterpart here.
 */
object ProgramLists {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun programList(
        items: List<*>, b1: Boolean, b2: Boolean, index: Int, a4: Any?, firstAction: Function0<*>?,
        secondAction: Function0<*>?, onItemClick: Function1<*, *>?, b8: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        items.forEachIndexed { position, item ->
            composer.startReplaceGroup(position)
            val click = onItemClick as ((Any?) -> Any?)?
            ListRows.listRow(
                null, false, null, RowTitle(item.toString()), null, null, null, null, null, null,
                position != items.lastIndex, null, { click?.invoke(item) }, composer, 0, 0, 0,
            )
            composer.endReplaceGroup()
        }
    }
}
