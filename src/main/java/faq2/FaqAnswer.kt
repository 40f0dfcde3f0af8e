package faq2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.faq.types.FAQDetail
import app.flow.ActionChannel
import faq.FaqEffectType
import faq.FaqSideEffects
import texts.Texts

/**
 * The opened part of a FAQ entry in [FaqList]: the [item]'s answer, the "was this helpful" question
 * with a yes (like) and a no (dislike) button that rate it through [onAnswerLiked], and a comment
 * field whose submit button (for 1 to 560 characters) sends the comment through
 * [onCommentSubmitted]; all of them only while [isEnabled]. Once the answer is liked (the store's
 * [FAQDetail.isLiked], set when the feedback was taken) or disliked, the buttons give way to the
 * thanks text. The store's answers to a rating or a comment come on [actions], the channel that
 * the store's action handlers send their effects to: a comment that was taken clears the field,
 * and the effect's message (the thanks or the error) shows under it; a rating that failed shows
 * its error and offers the buttons again.
 */
@Composable
fun FaqAnswer(
    item: FAQDetail,
    actions: ActionChannel,
    onAnswerLiked: (FAQDetail?, Boolean) -> Unit,
    onCommentSubmitted: (FAQDetail?, String) -> Unit,
    isEnabled: Boolean,
) {
    var disliked by remember(item.id) { mutableStateOf(false) }
    var rating by remember(item.id) { mutableStateOf(false) }
    var comment by remember(item.id) { mutableStateOf("") }
    var sending by remember(item.id) { mutableStateOf(false) }
    var notice by remember(item.id) { mutableStateOf<String?>(null) }
    LaunchedEffect(actions, item.id) {
        actions.collect { effect ->
            if (effect !is FaqSideEffects) return@collect
            if (effect.type == FaqEffectType.COMMENT_FAQ && sending) {
                sending = false
                if (effect.success) comment = ""
                notice = effect.message?.let { Texts.text(it) }
            } else if (effect.type == FaqEffectType.LIKE_FAQ && rating && !effect.success) {
                rating = false
                disliked = false
                notice = effect.message?.let { Texts.text(it) }
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(item.currentAnswer, modifier = Modifier.testTag("FaqView FAQ answer"))
        Text(Texts.text(Keys.textKey("Feedback_Helpful_Question")))
        if (item.isLiked || disliked) {
            Text(Texts.text(Keys.textKey("SmartUserFeedback_ThankYouSubHeaderText")))
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(enabled = isEnabled, onClick = { rating = true; notice = null; onAnswerLiked(item, true) }) {
                    Text(Texts.text(Keys.textKey("Yes_Button")))
                }
                OutlinedButton(enabled = isEnabled, onClick = { rating = true; disliked = true; notice = null; onAnswerLiked(item, false) }) {
                    Text(Texts.text(Keys.textKey("No_Button")))
                }
            }
        }
        OutlinedTextField(
            value = comment,
            onValueChange = { comment = it },
            enabled = isEnabled && !sending,
            label = { Text(Texts.text(Keys.textKey("FAQ_Feedback_Hint"))) },
            modifier = Modifier.fillMaxWidth().testTag("FaqCommentSection comment section text input"),
        )
        Button(
            enabled = isEnabled && !sending && comment.length in 1..560,
            onClick = { sending = true; notice = null; onCommentSubmitted(item, comment) },
            modifier = Modifier.testTag("FaqCommentSection comment submit button"),
        ) {
            Text(Texts.text(Keys.textKey("Submit_Button")))
        }
        notice?.let { Text(it) }
    }
}
