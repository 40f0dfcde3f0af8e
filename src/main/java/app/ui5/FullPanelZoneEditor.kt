package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.panel.model.PanelAction
import app.panel.style.SheetStyle
import app.ui.topbar.NavigationIcon
import topbar.BackHandlerState

/** The full panel titled [title] whose back button is [navigation], with a [bottomBar] under [content]. */
@Composable
fun FullPanel(
    title: String?,
    navigation: NavigationIcon,
    snackbarHost: @Composable () -> Unit = {},
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    FullPanel(
        title = title,
        backHandlerState = BackHandlerState(onClick = navigation.onClick, contentDescription = navigation.contentDescription),
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
        content = content,
    )
}

/**
 * The full panel titled [title] whose back button is [navigation] and whose top bar offers
 * [action] (its icon, at the top of the body; none when null); [scrollable]: its body scrolls.
 */
@Composable
fun FullPanel(
    scrollable: Boolean,
    title: String?,
    navigation: NavigationIcon,
    action: PanelAction?,
    snackbarHost: @Composable () -> Unit = {},
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    FullPanel(
        isScrollable = scrollable,
        title = title,
        backHandlerState = BackHandlerState(onClick = navigation.onClick, contentDescription = navigation.contentDescription),
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
        content = content,
        header = if (action == null) null else {
            {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    IconButton(onClick = action.onClick) {
                        Icon(painterResource(action.icon), contentDescription = action.contentDescription)
                    }
                }
            }
        },
    )
}

/** The full panel shown as a sheet ([style]): titled [title], [navigation] as its back button. */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    title: String?,
    navigation: NavigationIcon,
    style: SheetStyle,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        FullPanel(
            isScrollable = style.scrollable,
            title = title,
            backHandlerState = BackHandlerState(onClick = navigation.onClick, contentDescription = navigation.contentDescription),
            content = content,
        )
    }
}
