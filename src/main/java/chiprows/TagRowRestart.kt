package chiprows

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.ErrorHandler

/**
 * The restart blocks of the tag rows (merged, switched on [kind]). Kind 1 draws
 * [ErrorHandler.TagRow] again with the same [tags] and [compact].
 */
class TagRowRestart(private val tags: List<*>?, private val compact: Boolean, private val changed: Int, private val kind: Int) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            else -> ErrorHandler.TagRow(updateChangedFlags(changed or 1), tags, composer, compact)
        }
    }
}
