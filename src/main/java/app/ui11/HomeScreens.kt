package app.ui11

import androidx.compose.runtime.Composer
import app.lambdas.ShowcasePage

/**
 * The home showcase's shape UI components page in the compiled form in which
 * app.lambdas.NavGroupContent calls it (click action, Composer, changed flags). No file describes
 * the page: the plainest form its caller allows (CYCLE.md rulings 2 and 4), a heading with its
 * route name ("ShapeUiComponents") and a button that runs the click action.
 */
object HomeScreens {
    @JvmStatic
    fun ShapeUiComponentsListScreen(onClick: () -> Unit, composer: Composer, changed: Int) =
        composeInline(composer, changed) { ShowcasePage("ShapeUiComponents", onClick) }
}
