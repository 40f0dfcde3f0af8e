/*
 * Draws a screen's top bar as a Material 3 centre-aligned app bar: the title text is centred, and
 * the navigation slot holds a back arrow only when asked for.
 */
package app.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The top bar of a screen: its [title] and, when [showNavigationIcon], a back button that runs [onNavigationClick]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    modifier: Modifier = Modifier,
    title: String,
    showNavigationIcon: Boolean = false,
    onNavigationClick: () -> Unit = {},
) {
    CenterAlignedTopAppBar(
        modifier = modifier,
        title = { Text(title) },
        navigationIcon = {
            if (showNavigationIcon) {
                // With the default onNavigationClick, a tap on the arrow does nothing.
                IconButton(onClick = onNavigationClick) {
                    // The icon has no content description, so it adds no spoken label of its own.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
    )
}
