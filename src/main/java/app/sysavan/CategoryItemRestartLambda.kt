package app.sysavan

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import welvevia.WelveViaChildNode

/** The restart block of MenuScreen.CategoryItem: the same category drawn again with [changed]. */
class CategoryItemRestartLambda(
    private val name: String?,
    private val programs: List<WelveViaChildNode>,
    private val onCategorySelected: (WelveViaChildNode) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        MenuScreen.CategoryItem(updateChangedFlags(changed or 1), onCategorySelected, name, programs, composer)
    }
}
