/*
 * Builds the decoration box around the inner text field. It derives padding, shape, label and
 * trailing icon from theme tokens and shared state, then passes everything to
 * ComposeBridge.TextFieldDecorationBox. The error flag is read from the ref shared with the text
 * field body, and the displayed value is the current text of currentTextState. The label and
 * trailing icon are wrapped as composable lambdas built from the same states.
 */
package textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import adapters.ComposeBridge
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.Dp
import inputs.FieldState
import kotlin.jvm.internal.Ref
import androidx.compose.material.TextFieldColors
import text.MessageFormatter
import theme.AppTheme
import tokens.Dimensions
import tokens.Shapes
import validation.ValidationRule
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/** Decoration box of the text field: label, trailing icon, shape, colors and content padding. */
class TextFieldDecoration(
    @JvmField val focusedRef: Ref.ObjectRef<MutableState<Any?>>,
    @JvmField val resolvedText: String,
    @JvmField val isEnabled: Boolean,
    @JvmField val transformation: VisualTransformation,
    @JvmField val interactionSource: MutableInteractionSource,
    @JvmField val textColors: TextFieldColors,
    @JvmField val currentTextState: MutableState<Any?>,
    @JvmField val isUnfocusedState: MutableState<Any?>,
    @JvmField val placeholder: String,
    @JvmField val hasFocusedState: MutableState<Any?>,
    @JvmField val displayText: Boolean,
    @JvmField val cursorAnchored: MutableState<Any?>,
    @JvmField val onBlur: ValidationRule,
    @JvmField val onFocusChange: Function1<*, *>,
    @JvmField val hasFocusHistory: Boolean,
    @JvmField val focusHistoryCallback: MessageFormatter,
    @JvmField val originatedFromIme: MutableState<Any?>,
    @JvmField val cursorColor: Function1<*, *>,
    @JvmField val resetSelectionToDefault: MutableState<Any?>
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        // An identity check fills the change bits for innerTextField only when the caller left
        // them empty.
        if (dirty and 6 == 0) {
            dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val isError = focusedRef.element.value as Boolean
            // The text given to the box comes from the live value state, whereas the top padding
            // test below uses resolvedText.
            val baseValue = (currentTextState.value as TextFieldValue).text
            val shape = RoundedCornerShape(Dp((AppTheme.tokens.shapes as Shapes).cornerRadius()))
            val start = (AppTheme.tokens.dimensions as Dimensions).spacingMedium()
            // hasFocus comes from FieldState.read on isUnfocusedState. For example, with medium
            // 12, large 24 and small 8, an empty field without focus gets a top padding of 12, and
            // every other case gets 24 − 8 = 16.
            val hasFocus = FieldState.read(isUnfocusedState)
            // The top padding changes once the field is focused or holds text.
            val top = if (!hasFocus && resolvedText.length <= 0) (AppTheme.tokens.dimensions as Dimensions).spacingMedium()
            else (AppTheme.tokens.dimensions as Dimensions).spacingLarge() - (AppTheme.tokens.dimensions as Dimensions).spacingSmall()
            val end = (AppTheme.tokens.dimensions as Dimensions).spacingMedium()
            val bottom = (AppTheme.tokens.dimensions as Dimensions).spacingMedium()
            // Start, end and bottom always use the medium spacing; only the top varies.
            val contentPadding = PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
            val label = composableLambda(composer, -698305330, true, LabelContent(placeholder, hasFocusedState, 0))
            val trailingIcon = composableLambda(composer, -1538481538, true, TrailingIconContent(displayText, resolvedText, cursorAnchored, isUnfocusedState, onBlur, onFocusChange, hasFocusHistory, focusHistoryCallback, focusedRef, currentTextState, originatedFromIme, cursorColor, resetSelectionToDefault))
            // The inner field is passed through unchanged, together with the label, trailing icon,
            // shape, colors and padding built above.
            ComposeBridge.TextFieldDecorationBox(baseValue, innerTextField, isEnabled, true, transformation, interactionSource, isError, label, null, null, trailingIcon, shape, textColors, contentPadding, composer, (dirty shl 3) and 0x70 or 0xc30c00, 24582, 768)
        }
    }
}
