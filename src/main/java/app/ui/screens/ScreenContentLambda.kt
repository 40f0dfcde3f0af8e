package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.sysavan.MenuScreen
import app.sysavan.WelveViaProgramsState
import app.sysavan.WelveViaProgramsViewModel

/**
 * A screen's content slot (a composable lambda of no parameter in compiled form); [kind] is its
 * lambda number. Kind 26: the assisted-cooking program menu's categories, from the view model's
 * collected state; a chosen program goes to the view model.
 */
class ScreenContentLambda(
    private val kind: Int,
    private val viewModel: Any?,
    private val state: Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            else -> {
                val model = viewModel as WelveViaProgramsViewModel
                val current = (state as State<*>).value as WelveViaProgramsState
                MenuScreen.CategoryList(current, model::onItemSelected, composer, 0)
            }
        }
    }
}
