/*
 * Builds a list screen under a Material 3 top bar. The button objects from topnavbar.buttons
 * supply each button's tap handler, description and flags, and the style supplies the bar's
 * colour. TopNavBar puts the bar, the optional bottom bar and the snackbar host into a Scaffold.
 * It then gives the Scaffold's inner padding to a LazyColumn, which is filled by the caller's
 * content and scrolled by listState.
 */
package topnavbar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import topnavbar.buttons.NavBarActionButton
import topnavbar.buttons.NavBarBackButton

/** The look of a top navigation bar: the colour behind it when it shows a background. */
open class TopNavBarStyle(val background: Color)

/** The usual look (the theme's surface). */
object DefaultTopNavBarStyle : TopNavBarStyle(Color.Unspecified)

/**
 * A screen with a top navigation bar: [title], the [navigationButton] and the [actionButton] (none
 * when null), drawn on the [style]'s background when [showBackground]; below it the list [content]
 * (scrolled by [listState]), [bottomBar] at the bottom and [snackbarHost] above it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopNavBar(
    modifier: Modifier = Modifier,
    showBackground: Boolean = true,
    title: String,
    navigationButton: NavBarBackButton?,
    actionButton: NavBarActionButton? = null,
    snackbarHost: @Composable () -> Unit = {},
    style: TopNavBarStyle = DefaultTopNavBarStyle,
    bottomBar: (@Composable () -> Unit)? = null,
    listState: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit,
) {
    // With showBackground false the bar's container is transparent whatever the style says; the
    // style's background is used only when it is true.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = if (showBackground) style.background else Color.Transparent,
    )
    // The Scaffold measures the bars and passes their space as padding, which the LazyColumn
    // applies so no list item starts under the top or bottom bar. A null bottomBar leaves that
    // slot empty.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    if (navigationButton != null) {
                        // The description is set on the button rather than the icon, so it is read
                        // once for the whole button; a null description becomes an empty string.
                        IconButton(
                            onClick = navigationButton.onClick,
                            modifier = Modifier.semantics { contentDescription = navigationButton.contentDescription ?: "" },
                        ) {
                            // isClose picks the close cross; otherwise the auto-mirrored back
                            // arrow is shown.
                            Icon(
                                if (navigationButton.isClose) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    }
                },
                actions = {
                    if (actionButton != null) {
                        // A disabled action button is still shown but ignores taps.
                        IconButton(onClick = actionButton.onClick, enabled = actionButton.enabled) {
                            // The action button always shows the three-dot icon; only its
                            // description comes from the caller.
                            Icon(Icons.Filled.MoreVert, contentDescription = actionButton.contentDescription)
                        }
                    }
                },
                colors = colors,
            )
        },
        bottomBar = { bottomBar?.invoke() },
        snackbarHost = snackbarHost,
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding), state = listState, content = content)
    }
}
