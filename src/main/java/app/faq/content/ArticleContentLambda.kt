package app.faq.content

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.faq.article.FaqArticle
import app.localization.TextContext
import app.ui11.composeInline

/**
 * Contents of an FAQ article's card; kind 16 (and any other) shows the article's title. Used as a
 * card's content, with its column scope only (a 2-parameter form too would make the
 * runtime's arity check fail).
 */
class ArticleContentLambda(
    private val kind: Int,
    private val textContext: TextContext,
    private val article: FaqArticle,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composeInline(composer as Composer, 0) {
            Text(article.title, style = MaterialTheme.typography.titleMedium)
        }
        return Unit
    }
}
