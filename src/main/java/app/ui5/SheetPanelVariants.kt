/*
 * Draws a sheet-style panel inside a Material 3 Scaffold. The top bar kind chooses between a
 * centre-aligned and a plain app bar. The background chooses the theme's background or surface
 * colour. The insets resolved from the current composer pad the content inside the scaffold's own
 * padding.
 */
package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.background.ScreenBackground
import app.brush.BackButton
import topbar.TopBarType

/**
 * A sheet-style panel: a top bar of [topBarType] with [title] and the [navigationIcon] back button,
 * [content] padded by [insets] on the [background], and [bottomBar] below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetPanel(
    topBarType: TopBarType,
    navigationIcon: BackButton?,
    background: ScreenBackground,
    insets: InsetsProvider,
    title: String = "",
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The navigation slot is built once and shared by both app bar kinds; with a null
    // navigationIcon it emits nothing, so the bar shows no back button.
    val backIcon: @Composable () -> Unit = {
        if (navigationIcon != null) {
            IconButton(onClick = navigationIcon.onClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = navigationIcon.contentDescription)
            }
        }
    }
    // The when is an expression with no else, so every ScreenBackground value must be mapped here
    // to a colour.
    val color = when (background) {
        ScreenBackground.Primary -> MaterialTheme.colorScheme.background
        ScreenBackground.Secondary -> MaterialTheme.colorScheme.surface
    }
    // Applied after the scaffold's inner padding in the Box below, so the two paddings add up
    // rather than replace each other.
    val padding = insets.resolveInsets(currentComposer)
    Scaffold(
        containerColor = color,
        topBar = {
            when (topBarType) {
                // Only CENTRED gets the centre-aligned bar; every other TopBarType, LARGE
                // included, falls through to the plain TopAppBar.
                TopBarType.CENTRED -> CenterAlignedTopAppBar(title = { Text(title) }, navigationIcon = backIcon)
                else -> TopAppBar(title = { Text(title) }, navigationIcon = backIcon)
            }
        },
        bottomBar = bottomBar,
    ) { inner ->
        Box(Modifier.padding(inner).padding(padding)) {
            content()
        }
    }
}
