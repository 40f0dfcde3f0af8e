package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController
import colors.ThemeColor
import navigation.backNavigationIcon

/** The screens of the bottom navigation, each under its [route] (the entry's name). */
enum class BottomScreen {
    Settings;

    val route: String get() = name
}

/**
 * A screen with a top bar (back arrow, and [topBarButton] as its action) and [content] below it,
 * drawn in the theme's [contentColor].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarContainer(
    navController: NavController,
    topBarButton: @Composable () -> Unit,
    contentColor: ThemeColor,
    content: @Composable () -> Unit,
) {
    val color = when (contentColor) {
        ThemeColor.OnSurface -> MaterialTheme.colorScheme.onSurface
        else -> MaterialTheme.colorScheme.onBackground
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = backNavigationIcon { navController.popBackStack() },
                actions = { topBarButton() },
            )
        },
    ) { padding ->
        CompositionLocalProvider(LocalContentColor provides color) {
            Column(Modifier.fillMaxWidth().padding(padding)) {
                content()
            }
        }
    }
}

/** The settings icon of a top bar; [onClick] runs when it is tapped. */
@Composable
fun SettingsButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.Filled.Settings, contentDescription = null)
    }
}

/** One synced item of a list: its [headline], tagged [showcaseIdentifier] for the showcase. */
@Composable
fun SyncItem(showcaseIdentifier: String, headline: String) {
    ListItem(
        headlineContent = { Text(headline) },
        modifier = Modifier.fillMaxWidth().testTag(showcaseIdentifier),
    )
}
