package content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.connectivity2.LabelResolver
import app.ui11.RecipesHeader

/** Composes the recipe library's header again with the arguments it was given ([kind] 23). */
class HeaderRestartLambda(
    val labelResolver: LabelResolver?,
    val onClick: ((Any?) -> Any?)?,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        RecipesHeader(labelResolver, onClick, composer, updateChangedFlags(changed or 1))
    }
}
