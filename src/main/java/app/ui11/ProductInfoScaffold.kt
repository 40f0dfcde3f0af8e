package app.ui11

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.progress.MaterialTheme as ColorRole
import navigation.backNavigationIcon

/**
 * The frame of a product information screen of [navController]'s graph: the screen's own
 * [topBar], else the [onSettings] top bar (the composable it gives, in its compiled form or run
 * as it is), else a top bar with a back arrow (when [showBackButton]); below it [prerequisites], [sectionStart], the body ([sectionModifier] and
 * [content], scrolling when [scrollable]) and [sectionEnd], on the [backgroundColor] (or
 * [colorId]) role.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductInfoScaffold(
    modifier: Modifier = Modifier,
    navController: NavController,
    topBar: (@Composable () -> Unit)? = null,
    showBackButton: Boolean = true,
    onSettings: (@Composable () -> Any?)? = null,
    scrollable: Boolean = false,
    backgroundColor: ColorRole? = null,
    colorId: ColorRole? = null,
    prerequisites: (@Composable () -> Unit)? = null,
    sectionStart: (@Composable () -> Unit)? = null,
    sectionEnd: (@Composable () -> Unit)? = null,
    sectionModifier: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    val role = backgroundColor ?: colorId
    val color = when (role) {
        ColorRole.OnSurface -> androidx.compose.material3.MaterialTheme.colorScheme.surface
        ColorRole.OnBackground -> androidx.compose.material3.MaterialTheme.colorScheme.background
        null -> Color.Unspecified
    }
    scaffold.AppScaffold(
        modifier = modifier.background(color),
        topBar = topBar ?: if (onSettings != null) {
            {
                val bar = onSettings()
                @Suppress("UNCHECKED_CAST")
                if (bar is Function2<*, *, *>) (bar as (Composer, Int) -> Any?)(currentComposer, 1)
            }
        } else {
            {
                TopAppBar(
                    title = {},
                    navigationIcon = { if (showBackButton) backNavigationIcon { navController.popBackStack() }() },
                )
            }
        },
    ) {
        Column(Modifier.fillMaxSize()) {
            prerequisites?.invoke()
            sectionStart?.invoke()
            val body = if (scrollable) Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())
            else Modifier.fillMaxWidth().weight(1f)
            Box(body) {
                Column {
                    sectionModifier?.invoke()
                    content()
                }
            }
            sectionEnd?.invoke()
        }
    }
}

/** A showcase screen: [showcasePages]' top bar over the [showcaseContent] body. */
@Composable
fun ProductInfoScaffold(
    navController: NavController,
    showcasePages: app.feed.ui.ShowcasePages,
    showcaseContent: app.feed.ui.ShowcaseContent,
) {
    ProductInfoScaffold(
        navController = navController,
        topBar = { showcasePages() },
        content = { showcaseContent() },
    )
}
