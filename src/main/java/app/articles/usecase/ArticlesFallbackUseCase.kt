package app.articles.usecase

import app.articles.ArticleRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * The article lookup that the definitions fall back to: the summaries of one device type and
 * project through [repository], or none where the lookup fails.
 */
class ArticlesFallbackUseCase(private val repository: ArticleRepository) {
    suspend operator fun invoke(cacheKey: String, deviceType: String, project: String): List<Any?> =
        try {
            repository.getArticles(cacheKey, deviceType, project)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
}
