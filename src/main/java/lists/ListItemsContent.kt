// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package lists

import androidx.compose.runtime.Composer

/** The items of a list page ([kind] 2: the page's, 3: the given list's): a lazy list's content. */
class ListItemsContent(val kind: Int, val source: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}
