package formatting

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The visual transformation of a text field whose content is not secret (app.ui10.AutofillTextField
 * uses PasswordVisualTransformation for secret fields and this one otherwise). The text is shown as
 * typed, as the app's other text fields show their unsecured text, so every offset maps to itself.
 */
class InputFormatter : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText = TransformedText(text, OffsetMapping.Identity)

    override fun equals(other: Any?): Boolean = other is InputFormatter

    override fun hashCode(): Int = InputFormatter::class.hashCode()
}
