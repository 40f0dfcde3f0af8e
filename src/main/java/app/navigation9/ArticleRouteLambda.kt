/*
 * Draws an appliance's article list or a single article as a destination body, chosen by kind.
 * invoke wraps Content in a composable lambda and runs it inside a replace group on the caller's
 * composer. Content reads the route arguments, loads the articles once per appliance id and
 * filters them.
 */
package app.navigation9

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.websocket.ApplianceListState
import domain.ArticleSummary
import kotlinx.coroutines.CoroutineScope
import ui.articles.ArticlesViewModel
import ui.articles.ArticlesViewState

/**
 * Content in compiled form (scope, entry, composer, changed flags) of the article destinations of
 * an appliance: kind 0 the list ("articlesListViewRoute/{applianceId}"), whose rows open the
 * details route; kind 1 the details ("articleDetailsViewRoute/{applianceId}?{articleId}"), the
 * list's entry with that id. The articles are those the article view model loads for the
 * appliance's type.
 */
class ArticleRouteLambda(
    @JvmField val applianceListState: ApplianceListState,
    @JvmField val navController: NavHostController,
    @JvmField val scope: CoroutineScope,
    @JvmField val snackbarHostState: SnackbarHostState,
    @JvmField val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(entry) }
        // endReplaceGroup must close the group on the same composer; the group and the lambda
        // instance share one key.
        composer.startReplaceGroup(135577578)
        composableLambdaInstance(135577578, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }

    @Composable
    private fun Content(entry: NavBackStackEntry) {
        // A missing applianceId becomes an empty string, and the lookup and the load still run
        // with it.
        val applianceId = entry.arguments?.getString("applianceId").orEmpty()
        val articleId = entry.arguments?.getString("articleId")
        val viewModel: ArticlesViewModel = viewModel()
        // Runs again only when the appliance id changes; an appliance absent from the list gives
        // an empty device type.
        LaunchedEffect(applianceId) {
            val deviceType = applianceListState.findAppliance(applianceId)?.type?.toString().orEmpty()
            viewModel.loadArticles(applianceId, deviceType, "")
        }
        // Kind 0 keeps every summary, and kind 1 keeps those whose id equals articleId. For
        // example, articles a1, a2 and a3 with articleId a2 leave only a2, shown by its header.
        // Entries that are not summaries are dropped.
        val articles = ((viewModel.articlesState.value as ArticlesViewState).articlesData)
            .filterIsInstance<ArticleSummary>()
            .filter { kind == 0 || it.id == articleId }
        LazyColumn {
            items(articles) { article ->
                Text(
                    text = if (kind == 0) article.name.orEmpty() else article.articleHeader.orEmpty(),
                    modifier = Modifier.clickable(enabled = kind == 0) {
                        // Only list rows are clickable. Each puts the article id after the
                        // question mark, matching the details route's pattern.
                        navController.navigate("articleDetailsViewRoute/$applianceId?${article.id}")
                    },
                )
            }
        }
    }
}
