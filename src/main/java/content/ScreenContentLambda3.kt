package content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.screens2.renderItemList
import app.screens2.titledScreen
import app.pelrovo.ui2.TankSelectionViewModel as ScreenViewModel
import items.ItemModel

/**
 * The restart blocks of app/screens2/ScreenContent.kt's compiled-form screens (merged by kind):
 * each re-invokes its screen with the arguments it captured and the original changed flags.
 * Kind 13: renderItemList(modifier, list, onClick); kind 12: titledScreen(modifier, title, viewModel).
 */
class ScreenContentLambda3(
    private val changed: Int,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            13 -> renderItemList(first as Modifier, second as ArrayList<ItemModel>, third as (ItemModel) -> Unit, composer, flags)
            12 -> titledScreen(first as Modifier, second as String, third as ScreenViewModel, composer, flags)
        }
    }
}
