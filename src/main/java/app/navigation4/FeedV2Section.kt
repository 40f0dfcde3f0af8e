package app.navigation4

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.connectivity2.LabelResolver
import app.feed8.SectionLoader
import app.ui11.HomeScreen
import app.ui11.composeInline

/**
 * The feed V2 destination (feedV2ViewRoute) in the form NavGraphLambda's kind 4 calls it: the route
 * hands the graph's label resolver (AppNavGraph.routineRepository) and the section loader it resolved,
 * and the tree's feed V2 screen (app.ui11.ResourceScreens' HomeScreen, as app.ui7.ScreenContentLambda
 * pairs the same three) draws them.
 */
object FeedV2Section {
    fun sectionScreen(navController: NavHostController, labelResolver: LabelResolver, loader: SectionLoader, composer: Composer, changed: Int) {
        composeInline(composer, 0) { HomeScreen(navController, labelResolver, loader) }
    }
}
