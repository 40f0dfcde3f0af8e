package app.lambdas

import androidx.compose.runtime.Composer
import app.ui11.composeInline

/**
 * Screens under the holder names that NavGroupContent imports, in the compiled form it calls them
 * in (click action, Composer, changed flags) where the holder itself lacks that form.
 */
object NavGroupBridges {
    /** The home screens' shape UI components page, whose button runs [onClick]. */
    object HomeScreens {
        @JvmStatic
        fun ShapeUiComponentsListScreen(onClick: () -> Unit, composer: Composer, changed: Int) =
            composeInline(composer, changed) { ShowcasePage("ShapeUiComponents", onClick) }
    }
}
