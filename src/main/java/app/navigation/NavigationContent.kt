package app.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.address.ui.textLine
import app.connectivity2.ScreenDependencies
import app.viewmapper.ProgramGroup
import checkout.SessionHelper

/**
 * Content of an animated section of the account screen, in the compiled form its caller hands to
 * composableLambda (app.account.ui.ScreenContentLambda); [kind] 9 shows [group]: its title and
 * description, then each of its text items as a row that hands the item to [handler] when clicked.
 */
class NavigationContent(
    val dependencies: ScreenDependencies,
    val session: SessionHelper,
    val handler: Function1<*, *>,
    val group: ProgramGroup,
    val kind: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if (kind != 9) return
        @Suppress("UNCHECKED_CAST")
        val onItem = handler as (Any?) -> Any?
        group.title?.let { textLine(it.toString(), Modifier.fillMaxWidth(), composer) }
        group.description?.let { textLine(it.toString(), Modifier.fillMaxWidth(), composer) }
        group.items.forEach { item ->
            if (item is String) {
                textLine(item, Modifier.fillMaxWidth().clickable { onItem(item) }, composer)
            }
        }
    }
}
