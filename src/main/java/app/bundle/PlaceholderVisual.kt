package app.bundle

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the field's text in [style] (textfield/TextFieldContent.java uses it while the field has
 * no placeholder and is not focused). The characters and offsets stay as they are.
 */
class PlaceholderVisual(private val style: TextStyle) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val styled = AnnotatedString.Builder().apply {
            pushStyle(style.toSpanStyle())
            append(text)
            pop()
        }.toAnnotatedString()
        return TransformedText(styled, OffsetMapping.Identity)
    }

    override fun equals(other: Any?): Boolean = other is PlaceholderVisual && other.style == style

    override fun hashCode(): Int = style.hashCode()
}
