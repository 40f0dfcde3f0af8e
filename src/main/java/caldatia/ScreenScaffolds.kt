package caldatia

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.ui11.ProductInfoScaffold

/** Reports the screen view [event] once the screen is shown. */
@Composable
fun TrackAnalyticsEvent(event: AnalyticsEvent) = app.ui10.TrackAnalyticsEvent(event)

/** A screen of [navController]'s graph: [topBar] over [content], scrolling when [scrollable]. */
@Composable
fun ScreenScaffold(
    navController: NavController,
    topBar: @Composable () -> Unit,
    scrollable: Boolean = false,
    content: @Composable () -> Unit,
) = ProductInfoScaffold(
    navController = navController,
    topBar = topBar,
    scrollable = scrollable,
    content = content,
)
