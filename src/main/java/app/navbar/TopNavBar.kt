package app.navbar

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.titles.CenteredTitle
import app.topbar.TopBarNavigationIcon

/** The colours of a top navigation bar: its [container] and its [content]. */
open class TopNavBarColors(val container: Color, val content: Color)

/** The top navigation bar's usual colours (the theme's). */
object DefaultTopNavBarColors : TopNavBarColors(Color.Unspecified, Color.Unspecified)

/**
 * A top navigation bar with [title] (centred when [titleStyle] is [CenteredTitle]), a
 * [navigationIcon] and [actions]. [onBack] is what back does; [onOptionSelected] is handed an option
 * the bar's actions pick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopNavBar(
    title: String,
    navigationIcon: TopBarNavigationIcon,
    onBack: () -> Unit,
    titleStyle: CenteredTitle? = null,
    colors: TopNavBarColors = DefaultTopNavBarColors,
    actions: @Composable () -> Unit = {},
    onOptionSelected: (Any?) -> Unit = {},
) {
    val barColors = TopAppBarDefaults.topAppBarColors(
        containerColor = colors.container,
        titleContentColor = colors.content,
        navigationIconContentColor = colors.content,
        actionIconContentColor = colors.content,
    )
    BackHandler(onBack = onBack)
    val icon: @Composable () -> Unit = {
        IconButton(onClick = navigationIcon.onClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = navigationIcon.contentDescription)
        }
    }
    if (titleStyle == CenteredTitle) {
        CenterAlignedTopAppBar(title = { Text(title) }, navigationIcon = icon, actions = { actions() }, colors = barColors)
    } else {
        TopAppBar(title = { Text(title) }, navigationIcon = icon, actions = { actions() }, colors = barColors)
    }
}
