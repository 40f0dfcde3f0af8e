package app.ui.common

import androidx.compose.runtime.Composable
import app.lambda.ViewModelStoreProvider

/**
 * The terms screen's side effects, run with the composition's view model store
 * ([viewModelStore]). The guest access terms screen keeps its state in the app store and runs
 * its own effects (its resume handling and the copies of the store's values), so there is
 * nothing more to run here.
 */
@Composable
fun TermsEffects(viewModelStore: ViewModelStoreProvider) {
}
