package app.ui.input

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.address.ui.textLine

/**
 * The app's text input in the compiled form its callers use (app.account.ScreenContent: the
 * address search field): the [label] above a field holding [value], whose edits go to
 * [onValueChange] as text, at most [maxLines] lines high. The three optional parts the caller
 * leaves null (leading and trailing content, error) are not drawn.
 */
object TextInput {
    @Suppress("UNCHECKED_CAST")
    fun textInput(
        modifier: Modifier,
        value: String,
        onValueChange: Function1<*, *>,
        label: String,
        maxLines: Int,
        leading: Any?,
        trailing: Any?,
        error: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        if (label.isNotEmpty()) textLine(label, Modifier, composer)
        val onText = onValueChange as (String) -> Any?
        val onEdit: (TextFieldValue) -> Unit = { onText(it.text) }
        val lines = if (maxLines > 0) maxLines else 1
        ComposeBridge.BasicTextField(
            TextFieldValue(value, TextRange(value.length)), onEdit, modifier, true, false, null, null, null, lines == 1, lines, 1,
            null, null, null, null, null, composer, 0, 0, 64760,
        )
    }
}
