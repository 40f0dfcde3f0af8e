package app.api

import app.foodstorage.FoodStorageArticles
import app.util.LocaleHelper
import kotlinx.serialization.json.JsonObject
import sanity.model.ArticleData
import sanity.model.SanityRepository
import sanity.model.SanityResult

/**
 * The article reads of an appliance's article details (article.details.ArticleDetailsViewModel):
 * the content service's records ([SanityRepository.load]), the one whose id is the article's read
 * as an article ([FoodStorageArticles.articleOf]).
 */
class ApplianceRepository(private val sanity: SanityRepository) {

    /**
     * The article [articleId] shown for the appliance [applianceId]: its [ArticleData] as the
     * result's value, or the failed read's error (a missing article is an error too).
     */
    suspend fun getArticle(applianceId: String, articleId: String): LocaleHelper =
        when (val result = sanity.load()) {
            is SanityResult.Success -> {
                val record = (result.data as? Iterable<*>)?.firstOrNull { FoodStorageArticles.idOf(it) == articleId }
                val article = (record as? JsonObject)?.let(FoodStorageArticles::articleOf)
                if (article != null) ArticleResult(article, null)
                else ArticleResult(null, NoSuchElementException("Article $articleId of appliance $applianceId not found"))
            }
            is SanityResult.Failure -> ArticleResult(null, IllegalStateException(result.error.code))
        }

    private class ArticleResult(private val article: ArticleData?, private val failure: Throwable?) : LocaleHelper() {
        override fun value(): Any? = article
        override fun error(): Throwable? = failure
    }
}
