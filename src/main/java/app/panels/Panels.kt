package app.panels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.Dp
import app.api.TextKey
import app.focus.FocusHandle
import app.notices.NoticeViewState
import app.ui11.composeInline
import localization.Localizer
import theme.AppTheme

/** A notice with its [title] and [message], and a control that runs [onDismiss]. */
@Composable
fun DismissibleNotice(title: String, message: String, dismissLabel: String, onDismiss: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        if (title.isNotEmpty()) Text(title, color = AppTheme.colors.textPrimary)
        if (message.isNotEmpty()) Text(message, color = AppTheme.colors.textPrimary)
        TextButton(onClick = onDismiss) { Text(dismissLabel) }
    }
}

/** The filter notice: the filter state it is handed, and the dismiss (reset) control. */
object FilterNotice {
    @JvmStatic
    fun show(localizer: Localizer, state: Any?, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        val dismiss = localizer.getString(TextKey.of("Dismiss"))
        composeInline(composer, changed) { DismissibleNotice("", state?.toString().orEmpty(), dismiss, onDismiss) }
    }
}

/** A notice card: the notice's title and message, and its dismiss control. */
object NoticeCards {
    @JvmStatic
    fun card(localizer: Localizer, state: NoticeViewState, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        val dismiss = localizer.getString(TextKey.of("Dismiss"))
        composeInline(composer, changed) { DismissibleNotice(state.title, state.message, dismiss, onDismiss) }
    }
}

/** A vertical gap of [height]. */
object Gaps {
    @JvmStatic
    fun vertical(height: Dp, composer: Composer, changed: Int) {
        composeInline(composer, changed) { Spacer(Modifier.height(height)) }
    }
}

/** A text field showing [text]; each change goes to [onChange]; [focus] moves the focus to it. */
object TextInputs {
    @JvmStatic
    fun field(text: String, localizer: Localizer, focus: FocusHandle, onChange: (Any?) -> Unit, composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            OutlinedTextField(
                value = text,
                onValueChange = { onChange(it) },
                modifier = Modifier.fillMaxWidth().focusRequester(focus.requester),
                keyboardOptions = KeyboardOptions.Default,
                singleLine = true,
            )
        }
    }
}
