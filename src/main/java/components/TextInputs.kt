package components

import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.items.IconSpec
import app.ui11.composeInline

/** The text inputs of the forms, in compiled form (their callers pass the Composer). */
object TextInputs {
    /**
     * A text field showing [value] under [label], with [icon] at its end; each change goes to
     * [onValueChange]. It is one line where [singleLine] and takes input where [enabled].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun textInput(
        modifier: Modifier?,
        value: String,
        label: String,
        isError: Boolean,
        supportingText: String?,
        onValueChange: Function1<*, *>,
        icon: IconSpec,
        singleLine: Boolean,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composeInline(composer, changed) {
            OutlinedTextField(
                value = value,
                onValueChange = { (onValueChange as (Any?) -> Any?).invoke(it) },
                modifier = modifier ?: Modifier,
                enabled = enabled,
                label = { Text(label) },
                trailingIcon = { Icon(painterResource(icon.drawable), contentDescription = null, tint = icon.tint) },
                supportingText = supportingText?.let { text -> { Text(text) } },
                isError = isError,
                singleLine = singleLine,
            )
        }
    }
}
