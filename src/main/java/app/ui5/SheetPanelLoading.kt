/*
 * Draws a sheet panel on a Material 3 Scaffold whose top bar, back arrow and container colour come
 * from the arguments. Its body shows either a centred progress spinner or the content. The top bar
 * is left out entirely when showTopBar is false. Only CENTRED gets a centre-aligned bar, and other
 * types use the plain TopAppBar.
 */
package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.background.ScreenBackground
import app.brush.BackButton
import topbar.TopBarType

/**
 * A sheet panel titled [title] (its top bar shown when [showTopBar]) with the back button
 * [navigationIcon] and the [snackbarHost], drawn on [background]; a spinner stands in for the
 * [content] while [isLoading].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetPanel(
    showTopBar: Boolean,
    isLoading: Boolean,
    topBarType: TopBarType,
    title: String,
    navigationIcon: BackButton?,
    snackbarHost: @Composable () -> Unit = {},
    background: ScreenBackground,
    content: @Composable () -> Unit,
) {
    // A null navigationIcon leaves the back slot empty.
    val backIcon: @Composable () -> Unit = {
        if (navigationIcon != null) {
            IconButton(onClick = navigationIcon.onClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = navigationIcon.contentDescription)
            }
        }
    }
    // Both ScreenBackground values are listed with no else branch, so a new value must be given a
    // colour here.
    val color = when (background) {
        ScreenBackground.Primary -> MaterialTheme.colorScheme.background
        ScreenBackground.Secondary -> MaterialTheme.colorScheme.surface
    }
    Scaffold(
        containerColor = color,
        topBar = {
            if (showTopBar) {
                if (topBarType == TopBarType.CENTRED) CenterAlignedTopAppBar(title = { Text(title) }, navigationIcon = backIcon)
                else TopAppBar(title = { Text(title) }, navigationIcon = backIcon)
            }
        },
        snackbarHost = snackbarHost,
    ) { inner ->
        Box(Modifier.fillMaxSize().padding(inner), contentAlignment = if (isLoading) Alignment.Center else Alignment.TopStart) {
            // While loading, the content is not composed at all, so any state it remembers is
            // dropped and starts again when loading ends. The box centres its child only in this
            // case, which places the spinner in the middle.
            if (isLoading) CircularProgressIndicator() else content()
        }
    }
}
