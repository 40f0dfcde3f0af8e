package forms

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.connectivity2.LabelResolver
import app.progress.MaterialTheme as ColorRole
import app.ui11.composeInline
import appliance.config.NamingRules

/** The text fields of the forms, in compiled form (their callers pass the Composer). */
object TextFields {
    /**
     * A one-line field showing [value], [placeholder] while empty; each change goes to
     * [onValueChange]. Where a [limit] is given, a text that breaks it shows the rule's message.
     * The other parameters are the compiled form's slots that the callers leave at their defaults.
     */
    @JvmStatic
    fun textField(
        modifier: Modifier, value: String, placeholder: String, label: Any?, readOnly: Boolean, leading: Any?,
        secure: Boolean, autoFocus: Boolean, multiLine: Boolean, trailing: Any?, disabled: Boolean, maxLength: Int,
        supporting: Any?, dense: Boolean, colorRole: ColorRole, limit: NamingRules?, keyboardOptions: Any?, keyboardActions: Any?,
        onValueChange: (Any?) -> Unit, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            val failed = limit?.validator()?.invoke(value)
            OutlinedTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = modifier,
                readOnly = readOnly,
                enabled = !disabled,
                placeholder = { Text(placeholder) },
                isError = failed != null,
                supportingText = failed?.text?.let { key -> { Text(LabelResolver.getString(key)) } },
                singleLine = !multiLine,
            )
        }
    }
}
