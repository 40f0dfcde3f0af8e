package tabcontent

import androidx.compose.runtime.Composer
import app.connectivity2.LabelResolver
import app.ui11.composeInline
import app.ui11.showStorageDetails
import sanity.model.ArticleData

/** The content of a food storage article's tab (kind 9): the storage details of the tab at the index it is drawn for. */
class ScreenContentLambda(
    private val kind: Int,
    private val labelResolver: LabelResolver,
    private val article: ArticleData,
) : Function3<Int, Composer, Int, Unit> {
    override fun invoke(index: Int, composer: Composer, changed: Int) {
        val tab = article.tabs.getOrNull(index) ?: return
        composeInline(composer, changed) {
            showStorageDetails(labelResolver, tab)
        }
    }
}
