package ui.articles

import app.articles.ArticleRepository
import app.ui.ScreenContent
import kotlin.coroutines.cancellation.CancellationException

/**
 * The articles for the appliance [applianceId] of [deviceType] in [project], through the
 * repository's cache (keyed by the appliance), as screen content: the list, or the failure of
 * the query.
 */
suspend fun ArticleRepository.fetchArticles(applianceId: String, deviceType: String, project: String): ScreenContent =
    try {
        ScreenContent(getArticles(applianceId, deviceType, project), null)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ScreenContent(null, e)
    }
