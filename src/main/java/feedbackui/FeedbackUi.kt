package feedbackui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import app.feedback6.SurveyThumb
import app.ui11.composeInline

/**
 * The survey's thumb cards in a row, in the form the written-out bodies call it: one card per
 * thumb of [cards] (its emoji and text), the [selected] one marked; a tap hands the card to [onClick].
 */
fun ThumbCardsRow(
    modifier: Modifier,
    cards: List<SurveyThumb>,
    selected: SurveyThumb?,
    onClick: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composeInline(composer, 0) {
        Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            cards.forEach { card ->
                OutlinedButton(onClick = { onClick(card) }, enabled = card != selected) {
                    Text(card.emoji + " " + card.text)
                }
            }
        }
    }
}

/**
 * The survey's free-text field labelled [label] holding [text]: edits go to [onTextChange], focus
 * changes to [onFocusChange]; [focused] is whether it has the focus.
 */
fun FeedbackTextField(
    modifier: Modifier,
    label: String,
    text: String,
    focused: Boolean,
    onTextChange: (String) -> Unit,
    onFocusChange: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composeInline(composer, 0) {
        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = modifier.fillMaxWidth().onFocusChanged { onFocusChange(it) },
            label = { Text(label) },
            singleLine = !focused,
        )
    }
}
