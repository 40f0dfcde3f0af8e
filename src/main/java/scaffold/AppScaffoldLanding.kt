package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui5.InsetsProvider
import topbar.TitleAlignment
import topbar.TopBarStyle

/**
 * The scaffold in the form the landing screens call it: [title] (aligned as [titleAlignment]) in a
 * bar drawn as [style], [navigationIcon], the screen's messages in [messageHost], [bottomBar] and
 * [content].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    titleAlignment: TitleAlignment,
    title: String?,
    navigationIcon: (@Composable () -> Unit)?,
    messageHost: @Composable () -> Unit = {},
    style: TopBarStyle = TopBarStyle.Default,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().styled(style)) {
        AppScaffold(
            title = title,
            navigationIcon = navigationIcon,
            topBar = if (titleAlignment == TitleAlignment.CENTRED) ({
                CenterAlignedTopAppBar(title = { if (title != null) Text(title) }, navigationIcon = { navigationIcon?.invoke() })
            }) else null,
            snackbarHost = messageHost,
            bottomBar = bottomBar,
            content = content,
        )
    }
}

/**
 * The scaffold of a screen that draws its own content over it: a bar drawn as [style] with
 * [navigationIcon], a divider under it where [showDivider], the content padded by [insets].
 */
@Composable
fun AppScaffold(
    showDivider: Boolean,
    navigationIcon: (@Composable () -> Unit)?,
    style: TopBarStyle,
    insets: InsetsProvider,
    content: @Composable () -> Unit,
) {
    val padding = insets.resolveInsets(currentComposer)
    Box(modifier = Modifier.fillMaxSize().styled(style)) {
        AppScaffold(
            navigationIcon = navigationIcon,
            topBar = if (showDivider) ({ HorizontalDivider() }) else null,
            content = { Box(Modifier.padding(padding)) { content() } },
        )
    }
}

/** The background the bar style gives the screen: a custom style's colour and gradient, none otherwise. */
private fun Modifier.styled(style: TopBarStyle): Modifier = when (style) {
    is TopBarStyle.Custom -> background(style.background).background(style.gradient)
    else -> this.background(Color.Transparent)
}
