package reflect

import androidx.compose.runtime.Composer
import app.callback.AssistedFoodProbeViewModel
import app.connectivity2.LabelResolver
import app.ui11.composeInline

/**
 * The food probe's protein list panel in the compiled form in which Java calls it with its view
 * model (app.compose3.ComposeLambdaDispatcher kind 8: the view model, the label resolver, the back
 * action, then the Composer and its changed flags): [AssistedFoodProbeContent] of the view model's
 * current state, a protein picked going to the view model's selectProtein.
 */
object ResolverFactory {
    @JvmStatic
    fun FoodProbeContent(
        viewModel: AssistedFoodProbeViewModel,
        labelResolver: LabelResolver,
        onBack: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = composeInline(composer, changed) {
        AssistedFoodProbeContent(viewModel.viewState, { index -> viewModel.selectProtein(index) }, labelResolver, onBack)
    }
}
