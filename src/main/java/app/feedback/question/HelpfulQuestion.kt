package app.feedback.question

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.api.TextKey
import app.feedback.subject.FeedbackSubject
import app.ui11.composeInline
import kotlinx.coroutines.flow.MutableSharedFlow
import texts.Texts

/** The "was this helpful" question under an article, in the form in which the written-out bodies call it. */
object HelpfulQuestion {
    /**
     * [question] with a yes and a no button; a tap answers through [onYes] / [onNo] with the
     * [subject] and the [events] flow, after which (or when [answered]) the buttons give way to
     * the thanks text.
     */
    @Suppress("UNCHECKED_CAST")
    fun helpfulQuestion(
        answered: Boolean,
        subject: FeedbackSubject,
        events: MutableSharedFlow<Any?>,
        question: TextKey,
        onYes: Function2<*, *, *>,
        onNo: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val yes = onYes as (Any?, Any?) -> Any?
        val no = onNo as (Any?, Any?) -> Any?
        composeInline(composer, 0) {
            var done by remember(subject) { mutableStateOf(answered) }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(Texts.text(question))
                if (done) {
                    Text(Texts.text(Keys.textKey("SmartUserFeedback_ThankYouSubHeaderText")))
                } else {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(onClick = { yes(subject, events); done = true }) { Text(Texts.text(Keys.textKey("Yes_Button"))) }
                        OutlinedButton(onClick = { no(subject, events); done = true }) { Text(Texts.text(Keys.textKey("No_Button"))) }
                    }
                }
            }
        }
    }
}
