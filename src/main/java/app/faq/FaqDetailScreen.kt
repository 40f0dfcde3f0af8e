package app.faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.TextKey
import app.faq.types.FAQDetail
import app.flow.CommandChannel
import faq2.FaqAnswer
import kotlinx.coroutines.flow.MutableSharedFlow
import texts.Texts

/** One FAQ entry on a page of its own, the composable that app.compose4.DefaultsInvoker (kind 0) restarts. */
object FaqDetailScreen {

    /**
     * The page of [item]: the [title], the question, then its answer with the rating buttons and
     * the comment field of [FaqAnswer] ([onAnswerLiked], [onCommentSubmitted]), active while
     * [isEnabled]. The store's answers to a rating or a comment come on [actions]; they are handed
     * on to the answer as they arrive.
     */
    @JvmStatic
    @Composable
    fun show(
        isEnabled: Boolean = true,
        item: FAQDetail,
        actions: CommandChannel,
        title: TextKey?,
        onAnswerLiked: (FAQDetail?, Boolean) -> Unit,
        onCommentSubmitted: (FAQDetail?, String) -> Unit,
    ) {
        val effects = remember(actions) { MutableSharedFlow<Any?>() }
        LaunchedEffect(actions) {
            actions.collect { effects.emit(it) }
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (title != null) {
                Text(Texts.text(title))
            }
            Text(item.question)
            FaqAnswer(item, effects, onAnswerLiked, onCommentSubmitted, isEnabled)
        }
    }
}
