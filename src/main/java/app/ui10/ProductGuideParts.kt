package app.ui10

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.common.model.FloatPairConverter
import app.common.model.ScrollOffsetState
import app.connectivity2.LabelResolver
import app.ui11.ProductGuideListingContent
import org.koin.compose.koinInject
import ui.articles.ArticlesViewState

/** The scroll offset of a screen with a collapsing top bar, kept across configuration changes. */
@Composable
fun rememberScrollOffsetState(): ScrollOffsetState = rememberSaveable(saver = FloatPairConverter) { ScrollOffsetState() }

/** The connection that feeds the content's scrolling into this offset. */
val ScrollOffsetState.nestedScrollConnection: NestedScrollConnection
    get() = connection

/**
 * The product guide's top bar (the listing's title and back arrow); it casts a shadow once the
 * content has scrolled under it.
 */
@Composable
fun ProductGuideTopBar(navController: NavController, @Suppress("UNUSED_PARAMETER") viewState: ArticlesViewState, scrollOffsetState: ScrollOffsetState) {
    val labelResolver: LabelResolver = koinInject()
    val elevation = if (scrollOffsetState.offsetX < 0f) 4.dp else 0.dp
    Box(Modifier.shadow(elevation)) {
        app.ui11.ProductGuideTopBar(labelResolver, navController)
    }
}

/** The product guide's articles, as the listing shows them (without opening an article). */
@Composable
fun ProductGuideContent(viewState: ArticlesViewState, @Suppress("UNUSED_PARAMETER") scrollState: ScrollState) {
    Box(Modifier.fillMaxSize()) {
        ProductGuideListingContent(viewState, onArticleClick = { _, _ -> }, productId = null)
    }
}
