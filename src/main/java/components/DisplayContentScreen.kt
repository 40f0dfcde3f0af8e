package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import app.common.model.TitledItem

/**
 * The app's tab frame: a bottom navigation bar with one item per tab of [tabs] (its icon, the
 * selected icon while its route is the current one, and its title); a tap opens the tab's route.
 * [showTopBar] puts the selected tab's title above the content, [scrollable] is handed to the
 * content area, and [showBadges] marks the tabs whose `enabled` flag says they have new items.
 */
@Composable
fun DisplayContentScreen(
    navController: NavController,
    showTopBar: Boolean,
    scrollable: Boolean,
    showBadges: Boolean,
    tabs: List<TitledItem>,
    content: @Composable () -> Unit = {},
) {
    val entry by navController.currentBackStackEntryFlow.collectAsState(null)
    val currentRoute = entry?.destination?.route
    Scaffold(
        topBar = {
            if (showTopBar) {
                val selected = tabs.firstOrNull { it.id == currentRoute }
                if (selected != null) topBar(title = selected.title)
            }
        },
        bottomBar = {
            NavigationBar {
                tabs.forEach { tab ->
                    val selected = tab.id != null && tab.id == currentRoute
                    NavigationBarItem(
                        selected = selected,
                        onClick = {
                            val route = tab.id
                            if (route != null && route != currentRoute) {
                                navController.navigate(route) { launchSingleTop = true }
                            }
                        },
                        icon = {
                            val icon = @Composable {
                                Icon(painterResource(if (selected) tab.iconRes else tab.labelRes), contentDescription = null)
                            }
                            if (showBadges && tab.enabled) BadgedBox(badge = { Badge() }) { icon() } else icon()
                        },
                        label = { Text(tab.title) },
                        alwaysShowLabel = true,
                    )
                }
            }
        },
    ) { padding ->
        Box(
            Modifier.fillMaxSize().padding(padding).let {
                if (scrollable) it.verticalScroll(rememberScrollState()) else it
            },
        ) {
            content()
        }
    }
}
