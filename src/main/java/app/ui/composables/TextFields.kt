package app.ui.composables

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui11.composeInline
import input.InputRule

/** The design system's text field, in the form in which the written-out screen bodies call it. */
object TextFields {
    /**
     * An outlined text field showing [value] under [label]; each edit goes to [onValueChange],
     * and the field shows an error while [rule] rejects the text. The other parameters keep the
     * field's defaults.
     */
    @Suppress("UNCHECKED_CAST")
    fun textField(
        modifier: Modifier?, value: String, label: String, placeholder: String?, readOnly: Boolean,
        leadingIcon: Any?, isPassword: Boolean, singleLine: Boolean, autoFocus: Boolean, helperText: String?,
        showCounter: Boolean, maxLines: Int, trailingIcon: Any?, enabledFlag: Boolean, keyboardType: Any?,
        rule: InputRule?, onFocus: Any?, onDone: Any?, onValueChange: Function1<*, *>,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val change = onValueChange as (String) -> Any?
        val invalid = rule?.validator()?.invoke(value)?.isError == true
        composeInline(composer, 0) {
            OutlinedTextField(
                value = value,
                onValueChange = { change(it) },
                modifier = modifier ?: Modifier,
                readOnly = readOnly,
                label = { Text(label) },
                placeholder = placeholder?.let { text -> { Text(text) } },
                isError = invalid,
                singleLine = if (defaults and 128 != 0) true else singleLine,
            )
        }
    }
}
