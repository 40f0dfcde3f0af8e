/*
 * Pairs a loading flag with the article items that a screen shows.
 */
package ui.articles

data class ArticlesViewState(
    val progress: Boolean,
    val articlesData: List<Any?>
)
