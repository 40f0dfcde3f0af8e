package app.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import app.ui5.FullPanel
import topbar.TopBarType

/** The look of an appliance's expanded screen: a scrolling panel under a large bar. */
object ExpandedScreenStyle

/**
 * The meatball menu button of a top bar, shown where [show] is set; a tap calls [onClick]. It is read
 * out as "TopNavBar meatball button", as the app's other top bars name theirs.
 */
class MeatballMenuAction(val show: Boolean, val onClick: () -> Unit)

/**
 * An appliance's expanded screen: [title] in the bar with the [navigationIcon] and the meatball
 * [action], [content] over [bottomBar], and [overlay] (a scrim) drawn over all of it.
 */
@Composable
fun ExpandedScreen(
    title: String,
    navigationIcon: (@Composable () -> Unit)?,
    action: MeatballMenuAction,
    overlay: @Composable () -> Unit,
    style: ExpandedScreenStyle,
    bottomBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Box {
        FullPanel(
            isScrollable = true,
            topBarType = TopBarType.LARGE,
            title = title,
            navigationIcon = navigationIcon,
            actionHandler = if (action.show) topbar.ActionHandler(action.onClick, "TopNavBar meatball button") else null,
            bottomBar = bottomBar,
            content = content,
        )
        overlay()
    }
}
