package app.design.input

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui11.composeInline

/** The design system's text input, in the form in which the written-out screen bodies call it. */
object TextInputs {
    /**
     * An outlined text input showing [value] under [label]: each edit goes through [filter] (the
     * text as it should be kept) and, within [maxLength] characters, to [onValueChange].
     * [placeholder] shows while the input is empty.
     */
    @Suppress("UNCHECKED_CAST")
    fun textInput(
        modifier: Modifier?,
        label: String,
        value: String,
        enabled: Boolean,
        isError: Boolean,
        maxLength: Int,
        placeholder: String?,
        filter: Function1<*, *>?,
        onValueChange: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val change = onValueChange as (Any?) -> Any?
        val keep = filter as ((Any?) -> Any?)?
        composeInline(composer, 0) {
            OutlinedTextField(
                value = value,
                onValueChange = { typed ->
                    val kept = (keep?.invoke(typed) ?: typed) as String
                    if (kept.length <= maxLength) change(kept)
                },
                modifier = modifier ?: Modifier,
                enabled = enabled,
                isError = isError,
                label = { Text(label) },
                placeholder = placeholder?.let { text -> { Text(text) } },
            )
        }
    }
}
