package scaffold

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import appbar.StandardTopBarStyle
import toolbar.MenuButton
import topbar.BackHandlerState
import app.ui11.resolveDrawableId

/**
 * A screen with a standard top bar: [title], the back action [navigation] and the action button
 * [action] at its end, the [snackbarHost] and the [content].
 */
@Composable
fun AppScaffold(
    title: String?,
    navigation: BackHandlerState,
    action: MenuButton?,
    snackbarHost: @Composable () -> Unit = {},
    @Suppress("UNUSED_PARAMETER") topBarStyle: StandardTopBarStyle = StandardTopBarStyle,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    AppScaffold(
        modifier = modifier,
        title = title,
        navigationIcon = {
            IconButton(onClick = navigation.onClick, enabled = navigation.enabled) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = navigation.contentDescription)
            }
        },
        actions = {
            val icon = action?.icon
            if (icon != null) {
                IconButton(onClick = action.onClick) {
                    // the icon token as the app resolves it (its fallback drawable where the app has none of that name)
                    Icon(painterResource(resolveDrawableId(icon)), contentDescription = action.contentDescription)
                }
            }
        },
        snackbarHost = snackbarHost,
        content = content,
    )
}
