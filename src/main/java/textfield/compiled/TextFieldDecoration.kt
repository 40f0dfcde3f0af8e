package textfield.compiled

import adapters.ComposeBridge
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import textfield.LabelContent
import theme.AppTheme
import tokens.Dimensions
import tokens.Shapes

/**
 * Decoration box of the phone text field of textfield/TextFieldContent.java (the
 * textfield.TextFieldDecoration of the first commit takes another argument list). It draws the
 * Material decoration around [innerTextField]: the [placeholder] as label and the [suffix] as
 * trailing text, both in the style held by [styleState], with the error look while [errorFlag]
 * holds true.
 */
class TextFieldDecoration(
    @JvmField val valueText: String,
    @JvmField val singleLine: Boolean,
    @JvmField val transformation: VisualTransformation,
    @JvmField val interactionSource: InteractionSource,
    @JvmField val colors: TextFieldColors,
    @JvmField val errorFlag: MutableState<*>,
    @JvmField val fieldValueState: MutableState<*>,
    @JvmField val focusedState: MutableState<*>,
    @JvmField val suffix: String,
    @JvmField val styleState: MutableState<*>,
    @JvmField val placeholder: String,
    @JvmField val onValueChange: Function1<*, *>,
    @JvmField val onFocusChange: Function1<*, *>,
    @JvmField val editedState: MutableState<*>,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        if (dirty and 6 == 0) {
            dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val isError = errorFlag.value as? Boolean ?: false
        val text = (fieldValueState.value as? TextFieldValue)?.text ?: valueText
        val dimensions = AppTheme.tokens.dimensions as Dimensions
        val shape = RoundedCornerShape(Dp((AppTheme.tokens.shapes as Shapes).cornerRadius()))
        val padding = dimensions.spacingMedium()
        val contentPadding = PaddingValues(Dp(padding), Dp(padding), Dp(padding), Dp(padding))
        val label = composableLambda(composer, -1219080331, true, LabelContent(placeholder, styleState, 0))
        // The suffix is drawn as the trailing text; an empty suffix leaves the slot empty.
        val trailing = if (suffix.isEmpty()) null
        else composableLambda(composer, -1219080330, true, LabelContent(suffix, styleState, 0))
        ComposeBridge.TextFieldDecorationBox(text, innerTextField, true, singleLine, transformation, interactionSource, isError, label, null, null, trailing, shape, colors, contentPadding, composer, (dirty shl 3) and 0x70 or 0xc30c00, 24582, 768)
    }
}
