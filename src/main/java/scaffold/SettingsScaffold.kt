package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.Modifier
import topbar.BackHandlerState
import topbar.TitleStyle

/** How a settings screen's content is laid out: scrolled with the screen, or fixed in place. */
sealed interface SettingsContentType

/** Content that scrolls with the screen. */
object ScrollingContent : SettingsContentType

/** Content that stays in place (it scrolls by itself where it needs to). */
object FixedContent : SettingsContentType

/**
 * A settings screen: the top bar with [title] (in the bar for [TitleStyle.INLINE], above the
 * content otherwise) and the back action [onBackClick], the [content], a [footer] below it and a
 * [snackbarHost].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScaffold(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: TitleStyle = TitleStyle.INLINE,
    onBackClick: BackHandlerState? = null,
    contentType: SettingsContentType = ScrollingContent,
    snackbarHost: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    MaterialScaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { if (titleStyle == TitleStyle.INLINE) Text(title) },
                navigationIcon = {
                    if (onBackClick != null) {
                        IconButton(onClick = onBackClick.onClick, enabled = onBackClick.enabled) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = onBackClick.contentDescription)
                        }
                    }
                },
            )
        },
        bottomBar = footer,
        snackbarHost = snackbarHost,
    ) { padding ->
        val inner = Modifier.fillMaxSize().padding(padding)
        Column(modifier = if (contentType == FixedContent) inner else inner.verticalScroll(rememberScrollState())) {
            if (titleStyle != TitleStyle.INLINE) {
                Text(text = title, style = MaterialTheme.typography.headlineSmall)
            }
            Box { content() }
        }
    }
}
