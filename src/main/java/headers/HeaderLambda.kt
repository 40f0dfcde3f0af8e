package headers

import actions.ListText
import actions.drawContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import app.editor.ShortcutUiModel

/**
 * The header item of a list (merged lambda class; content of a LazyListScope item: scope,
 * composer, changed): kind 2 the shortcut editor's description, kind 3 the footer text, kind 0
 * the header of a favorite's labels (its text form).
 */
class HeaderLambda(val kind: Int, val model: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val text = when (model) {
            is ShortcutUiModel -> model.description
            is String -> model
            else -> ""
        }
        drawContent(p2 as Composer, -1502834 - kind) { ListText(text, MaterialTheme.typography.titleMedium) }
        return Unit
    }
}
