/*
 * Draws a Material3 scaffold whose top bar shows the title only in the INLINE style, and shows a
 * back arrow only when a navigation button is given; the caller's bottom bar and snackbar host are
 * passed straight through. The body is a full-size box padded by the scaffold's inner padding, so
 * the content clears both bars. Inside it sits either a centred progress indicator or a column
 * with the headline title followed by the content.
 */
package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold as MaterialScaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import backgrounds.ScreenBackground
import navbar.BackButton
import topbar.TitleStyle

/** The insets a screen keeps around its content: the usual side padding. */
object DefaultInsets

/**
 * A screen with a top bar showing [title] (in the bar for [TitleStyle.INLINE], above the content
 * otherwise) and the back [navigationButton], a [bottomBar] and a [snackbarHost]; while
 * [isLoading] a progress indicator stands in for the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    titleStyle: TitleStyle = TitleStyle.INLINE,
    title: String = "",
    navigationButton: BackButton? = null,
    snackbarHost: @Composable () -> Unit = {},
    background: ScreenBackground? = null,
    insets: DefaultInsets = DefaultInsets,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The container colour is the given background's color(), or the theme's background when no
    // background is passed.
    MaterialScaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { if (titleStyle == TitleStyle.INLINE) Text(title) },
                navigationIcon = {
                    if (navigationButton != null) {
                        // The button's own onClick and contentDescription are used directly, so a
                        // null description leaves the arrow unlabelled for accessibility.
                        IconButton(onClick = navigationButton.onClick) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = navigationButton.contentDescription)
                        }
                    }
                },
            )
        },
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        containerColor = background?.color() ?: MaterialTheme.colorScheme.background,
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // While loading, neither the content nor the headline title is composed at all, so
            // state held inside the content is dropped until loading ends.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else {
                Column {
                    // Every style other than INLINE puts the title here instead of in the bar, so
                    // it appears exactly once. An empty title still composes an empty Text.
                    if (titleStyle != TitleStyle.INLINE) {
                        Text(text = title, style = MaterialTheme.typography.headlineSmall)
                    }
                    // The content comes after the headline in the same Column, so it stacks below
                    // the title rather than overlapping it.
                    content()
                }
            }
        }
    }
}
