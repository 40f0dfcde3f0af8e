/*
 * Composes the body of the text field. It resolves theme colors into TextFieldColors, picks the
 * text style, password masking and keyboard options, chains the modifiers, and then calls
 * BasicTextField through ComposeBridge. Focus events, value changes and taps are handled by
 * separate handler objects built from the same shared states (value, focus, style, message,
 * edited, pending) and the same error ref, so they all work on one set of field state. The
 * decoration box is a TextFieldDecoration wrapped as a composable lambda; it receives the same
 * error ref and reads it as its error flag.
 */
package textfield

import autofill.AutofillHandler
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.jvm.internal.Ref
import adapters.ComposeBridge
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import text.MessageFormatter
import theme.AppTheme
import tokens.Dimensions
import tokens.Shapes
import validation.ValidationRule
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

import androidx.compose.ui.Modifier
/** Body of the text field: colors, text style, modifiers, keyboard options and the basic text field itself. */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class TextFieldContent3(
    @JvmField val indicatorColor: Long,
    @JvmField val textStyleValue: TextStyle,
    @JvmField val isPassword: Boolean,
    @JvmField val focusRequester: FocusRequester,
    @JvmField val autofillTypes: List<*>,
    @JvmField val onFill: Function1<*, *>,
    @JvmField val borderColor: Long,
    @JvmField val enabled: Boolean,
    @JvmField val isErrorRef: Ref.ObjectRef<MutableState<Any?>>,
    @JvmField val interactionSource: MutableInteractionSource,
    @JvmField val keyboardType: Int,
    @JvmField val hasNextField: Boolean,
    @JvmField val keyboardActions: KeyboardActions,
    @JvmField val passwordMaskedState: MutableState<Any?>,
    @JvmField val resolvedText: String,
    @JvmField val activeTextStyle: TextStyle,
    @JvmField val validateOnFocus: Boolean,
    @JvmField val validationRule: ValidationRule,
    @JvmField val validator: Function1<*, *>,
    @JvmField val suppressMessage: Boolean,
    @JvmField val messageFormatter: MessageFormatter,
    @JvmField val onFocusChanged: Function1<*, *>,
    @JvmField val focusedState: MutableState<Any?>,
    @JvmField val textStyleState: MutableState<Any?>,
    @JvmField val valueState: MutableState<Any?>,
    @JvmField val onTextChange: Function1<*, *>,
    @JvmField val messageState: MutableState<Any?>,
    @JvmField val countRef: Ref.IntRef,
    @JvmField val pendingState: MutableState<Any?>,
    @JvmField val editedState: MutableState<Any?>,
    @JvmField val label: String
) : Function2<Composer, Int, Unit> {
    // Skips the body when the change bits show no change and the composer allows skipping.
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content = AppTheme.colors(composer).content()
            // Holds the value of Color.Unspecified, which is passed to ComposeBridge in three of
            // the color slots.
            val transparent = Color.Unspecified.value.toLong()
            val accent = AppTheme.colors(composer).accent()
            val error = AppTheme.colors(composer).error()
            val secondContent = AppTheme.colors(composer).content()
            val thirdContent = AppTheme.colors(composer).content()
            val hint = AppTheme.colors(composer).hint()
            val colors: TextFieldColors = ComposeBridge.textFieldColors(content, indicatorColor, secondContent, thirdContent, transparent, transparent, transparent, accent, error, hint, composer)
            // Start alignment is forced onto the given style before its color is resolved.
            val baseStyle = textStyleValue.merge(textAlign = TextAlign.Start)
            // The replace group wraps the conditional composable color lookup, so the group
            // structure is the same whichever branch runs.
            composer.startReplaceGroup(-817951341)
            val styleColor = baseStyle.color
            // 16L is the unspecified color; fall back to the text color of the colors.
            val textColor = if (styleColor == Color.Unspecified) (ComposeBridge.textColor(colors, enabled, composer, 0).value as Color) else styleColor
            composer.endReplaceGroup()
            val textStyle = baseStyle.merge(TextStyle(color = textColor))
            // Masking applies only when this is a password field and the masked state is true;
            // when that state turns false, the field shows plain text.
            val visualTransformation: VisualTransformation = if (isPassword && passwordMaskedState.value as Boolean) PasswordVisualTransformation() else VisualTransformation.None
            val tagged = Modifier.testTag("Edit TextInput").fillMaxWidth(1.0f)
            val fieldHeight = (AppTheme.tokens.dimensions as Dimensions).fieldHeight()
            // The minimum height is fieldHeight plus fieldPadding, both taken from the dimension
            // tokens.
            val sized = tagged.heightIn(min = Dp((AppTheme.tokens.dimensions as Dimensions).fieldPadding() + fieldHeight))
            val focusable = sized.focusRequester(focusRequester)
            // Autofill is attached through a composed modifier built from the fill callback and
            // the autofill types.
            val autofill = focusable.composed(factory = AutofillHandler(1, onFill, autofillTypes) as @androidx.compose.runtime.Composable Modifier.() -> Modifier)
            val borderWidth = AppTheme.borders(composer).thin().width
            val shape = RoundedCornerShape(Dp((AppTheme.tokens.shapes as Shapes).cornerRadius()))
            // The border width comes from the theme's thin border and its color from borderColor.
            // It uses the same corner radius as the background.
            val bordered = autofill.border(Dp(borderWidth), Color(borderColor.toULong()), shape)
            // The focus event handler is built from the same text, styles, validation settings and
            // shared states that the value handler below uses.
            val focusObserved = bordered.onFocusEvent(FocusChangeHandler(resolvedText, activeTextStyle, textStyleValue, validateOnFocus, validationRule, validator, suppressMessage, messageFormatter, isErrorRef, onFocusChanged, focusedState, textStyleState, valueState, onTextChange, messageState) as (androidx.compose.ui.focus.FocusState) -> Unit)
            composer.startReplaceGroup(-817883762)
            // The tap handler is created once for this position in the composition and then read
            // back from the remembered slot, so later recompositions pass the same pointer block.
            var tapHandler = composer.rememberedValue()
            if (tapHandler === Composer.Empty) {
                tapHandler = FocusOnTap(focusRequester, null)
                composer.updateRememberedValue(tapHandler)
            }
            val pointerBlock = tapHandler as suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit
            composer.endReplaceGroup()
            // Because pointerInput is keyed on Unit, the pointer block is not restarted on
            // recomposition. The background color follows the colors for the enabled state.
            val background = focusObserved.pointerInput(Unit, pointerBlock).background(ComposeBridge.backgroundColor(colors, enabled, composer, 0).value as Color, RoundedCornerShape(Dp((AppTheme.tokens.shapes as Shapes).cornerRadius())))
            val isError = isErrorRef.element.value as Boolean
            val noPadding = 0f
            // Adds an indicator line with zero thickness in both states, followed by the Material
            // default minimum size.
            val modifier = with(TextFieldDefaults) { background.indicatorLine(enabled, isError, interactionSource, colors, Dp(noPadding), Dp(noPadding)) }.defaultMinSize(TextFieldDefaults.MinWidth, TextFieldDefaults.MinHeight)
            val value = valueState.value as TextFieldValue
            // The cursor color depends on the current error flag in the shared ref.
            val cursorColor = ComposeBridge.cursorColor(colors, isErrorRef.element.value as Boolean, composer, 0).value as Color
            val cursorBrush = SolidColor(cursorColor)
            // The IME action depends on whether another field follows this one.
            val imeAction = if (hasNextField) 6 else 1
            val keyboardOptions = ComposeBridge.KeyboardOptions(keyboardType, imeAction)
            // The value change handler shares countRef, pendingState and editedState with this
            // body, along with the validation settings and the message state.
            val onValueChange = ValueChangeHandler(validateOnFocus, countRef, pendingState, validationRule, validator, suppressMessage, messageFormatter, isErrorRef, valueState, editedState, onTextChange, messageState)
            val decorationBox = composableLambda(composer, -135811248, true, TextFieldDecoration(isErrorRef, resolvedText, enabled, visualTransformation, interactionSource, colors, valueState, focusedState, label, textStyleState, isPassword, passwordMaskedState, validationRule, validator, suppressMessage, messageFormatter, editedState, onTextChange, messageState))
            // The same interaction source is given to the indicator line, the decoration box and
            // the field itself, so all three observe the same interactions.
            ComposeBridge.BasicTextField(value, onValueChange, modifier, enabled, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0, visualTransformation, null, interactionSource, cursorBrush, decorationBox, composer, 100663296, 199680, 0)
        }
    }
}
