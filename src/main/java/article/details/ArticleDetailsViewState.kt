/*
 * Immutable screen state: whether a load is in progress, and the loaded article if there is one.
 */
package article.details

import sanity.model.ArticleData

data class ArticleDetailsViewState(
    val progress: Boolean,
    val articleData: ArticleData?
)
