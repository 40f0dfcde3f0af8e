package scaffold

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import topbar.BackHandlerState
import topbarstyle.TopBarStyle

/**
 * The app scaffold with its top bar named as the robot cleaner's screen gives it
 * (app/ui10/WellbeingComposables.kt): [title] in the bar, centred where [centerTitle], and the
 * back action [navigation]; [topBarStyle] is the screen's bar style (the plain bar draws the same);
 * [snackbarHost], [bottomBar] and [content] as in [AppScaffold].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    centerTitle: Boolean,
    title: String?,
    navigation: BackHandlerState?,
    snackbarHost: @Composable () -> Unit = {},
    @Suppress("UNUSED_PARAMETER") topBarStyle: TopBarStyle,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val navigationIcon: (@Composable () -> Unit)? = navigation?.let { action ->
        {
            IconButton(onClick = action.onClick, enabled = action.enabled) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = action.contentDescription)
            }
        }
    }
    val centredBar: (@Composable () -> Unit)? = if (centerTitle) {
        {
            CenterAlignedTopAppBar(
                title = { if (title != null) Text(title) },
                navigationIcon = { navigationIcon?.invoke() },
            )
        }
    } else {
        null
    }
    AppScaffold(
        title = title,
        navigationIcon = navigationIcon,
        topBar = centredBar,
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
        content = content,
    )
}
