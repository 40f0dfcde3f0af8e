package restart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.connectivity2.LabelResolver
import app.ui11.RecipesBody

/** Composes the steam recipes body again with the arguments it was given ([kind] 8). */
class BodyRestartLambda(
    val labelResolver: LabelResolver?,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        RecipesBody(labelResolver, composer, updateChangedFlags(changed or 1))
    }
}
