package app.articles.usecase

import app.articles.ArticleRepository

/** Loads the article summaries of one device type and project through [repository] (cached per key there). */
class ArticlesUseCase(private val repository: ArticleRepository) {
    suspend operator fun invoke(cacheKey: String, deviceType: String, project: String) =
        repository.getArticles(cacheKey, deviceType, project)
}
