/*
 * Replays a ProductTabs call from stored arguments, so the composer can recompose it with the same
 * tabs and selection.
 */
package infocards

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui11.ProductTabs
import surfaces.SurfaceVariant

/** Recomposes app.ui11.ProductTabs with the arguments it was first called with. */
class TabsRestart(
    private val modifier: Modifier,
    private val variant: SurfaceVariant,
    private val items: List<TabItem>,
    private val scrollable: Boolean,
    private val selectedIndex: Int,
    private val onTabSelected: (Int) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The flags passed in are ignored; the flags stored at construction are used instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // OR-ing 1 into changed sets the lowest bit of the stored flags before ProductTabs
        // receives them.
        ProductTabs(modifier, variant, items, scrollable, selectedIndex, onTabSelected, composer, changed or 1)
    }
}
