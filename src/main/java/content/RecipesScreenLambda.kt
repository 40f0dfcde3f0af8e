package content

import androidx.compose.runtime.Composer
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.setup.ApplianceState
import app.ui11.RecipesBody

/**
 * The content of the steam recipes setup screen ([kind] 0): its body (the countertop image and the
 * text), drawn with [labelResolver]. The screen's state and view model are those of the screen
 * that shows it.
 */
class RecipesScreenLambda(
    val labelResolver: LabelResolver,
    val screenState: ApplianceState,
    val viewModel: ActionViewModel,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            RecipesBody(labelResolver, composer, 0)
        }
    }
}
