/*
 * Composable content that assembles a themed BasicTextField. It builds field colors from AppTheme,
 * resolves the text color, and chooses password masking. It chains modifiers for test tag, width,
 * minimum height, focus, an error-dependent border, focus events, tap gestures, a rounded
 * background and an indicator line. Focus events go to a FocusChangeListener, edits to a
 * ValueChangeListener, and the surroundings to a DecorationBoxContent lambda. All three receive
 * the same validator, callbacks and shared states, so focus, value and message live in those
 * MutableState and Ref objects rather than here.
 */
package textfield

import androidx.compose.runtime.MutableState
import fields.FieldFocus
import kotlin.jvm.internal.Ref
import app.connectivity2.LabelResolver
import adapters.ComposeBridge
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import sizes.FieldSizes
import theme.AppTheme
import androidx.compose.foundation.border
import validation.Validator

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
/**
 * Properties are captured per composition. stateHolder must hold a TextFieldValue and
 * isFocusedState a Boolean, because both are cast without checks.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class TextFieldContent2(
    val backgroundColor: Long,
    val textStyle: TextStyle,
    val isEditable: Boolean,
    val focusRequester: FocusRequester,
    val outlineColor: Long,
    val singleLine: Boolean,
    val focusState: Ref.BooleanRef,
    val indicatorShape: MutableInteractionSource,
    val maxLines: Int,
    val isMultiline: Boolean,
    val cursorBrush: KeyboardActions,
    val isFocusedState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val hint: String,
    val placeholderStyle: TextStyle,
    val isReadOnly: Boolean,
    val validator: Validator,
    val onFocusChange: (Any?) -> Any?,
    val isInitiallyFocused: Boolean,
    val keyboardOptions: LabelResolver,
    val onSubmit: (Any?) -> Any?,
    val textColorState: MutableState<Any?>,
    val stateHolder: MutableState<Any?>,
    val errorBorderState: MutableState<Any?>,
    val visualTransformation: Ref.IntRef,
    val selectionState: MutableState<Any?>,
    val label: String,
    val maxLength: Int?,
    val onClear: () -> Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt() and 3
        // Skips the whole body when the low two bits of the changed mask equal 2 and the composer
        // allows skipping.
        if (changed == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val textPrimary = AppTheme.colors(composer).textPrimary
            // Color.Unspecified's raw value fills three of the color slots, so those colors stay
            // unspecified.
            val presetColor = Color.Unspecified.value.toLong()
            val accent = AppTheme.colors(composer).accent
            val iconTint = AppTheme.colors(composer).iconTint
            val cursorColor = AppTheme.colors(composer).textPrimary
            val selectionColor = AppTheme.colors(composer).textPrimary
            val outline = AppTheme.colors(composer).outline
            val colors: TextFieldColors = ComposeBridge.textFieldColors(
                textPrimary, backgroundColor, cursorColor, selectionColor, presetColor, presetColor, presetColor,
                accent, iconTint, outline, composer
            )
            val baseStyle = textStyle.merge(textAlign = TextAlign.Start)
            // The fallback lookup calls into the composer only when the style has no color.
            // Wrapping it in its own replace group keeps that conditional call from shifting the
            // slots that follow.
            composer.startReplaceGroup(1766126053)
            val styleColor = baseStyle.color
            // An unspecified style color falls back to the field colors' text color.
            val textColor = if (styleColor == Color.Unspecified) (ComposeBridge.textColor(colors, singleLine, composer, 0).value as Color) else styleColor
            composer.endReplaceGroup()
            val mergedStyle = baseStyle.merge(TextStyle(color = textColor))
            // Masking with PasswordVisualTransformation happens only when isEditable is true and
            // isFocusedState holds true; in every other case the text is shown unchanged. The same
            // transformation is passed to the decoration box.
            val transformation: VisualTransformation =
                if (isEditable && (isFocusedState.value as Boolean)) PasswordVisualTransformation() else VisualTransformation.None
            val taggedModifier = Modifier.testTag("Edit TextInput").fillMaxWidth(1.0f)
            val sizedModifier = taggedModifier.heightIn(min = Dp(72f))
            val focusModifier = sizedModifier.focusRequester(focusRequester)
            // The border takes the FieldSizes border width only when FieldFocus.isSet(errorState)
            // is true; otherwise its width is 0.
            val borderWidth =
                if (FieldFocus.isSet(errorState)) FieldSizes.border.resolve().width.toFloat() else 0f
            val corners = FieldSizes.corners
            // The border corners and, further down, the background corners are both derived from
            // this same corner percentage.
            val borderPercent = corners.percent()
            val borderCorner = CornerSize(borderPercent)
            val borderShape = RoundedCornerShape(borderCorner, borderCorner, borderCorner, borderCorner)
            val borderedModifier = focusModifier.border(Dp(borderWidth), Color(outlineColor.toULong()), borderShape)
            // Focus events are routed to FocusChangeListener, which shares errorState, stateHolder
            // and errorBorderState with the value-change listener and the decoration box.
            val focusChangeModifier = borderedModifier.onFocusEvent(
                FocusChangeListener(
                    hint, placeholderStyle, textStyle, isReadOnly, validator, onFocusChange, isInitiallyFocused,
                    keyboardOptions, focusState, onSubmit, errorState, textColorState, stateHolder,
                    errorBorderState, 1
                ) as (androidx.compose.ui.focus.FocusState) -> Unit
            )
            composer.startReplaceGroup(1766193026)
            // TapFocusGesture is created once and remembered, so pointerInput receives the same
            // block instance across recompositions.
            var gesture = composer.rememberedValue()
            if (gesture === Composer.Empty) {
                gesture = TapFocusGesture(focusRequester, null)
                composer.updateRememberedValue(gesture)
            }
            val gestureBlock = gesture as (Any?, Any?) -> Any?
            composer.endReplaceGroup()
            // Keying pointerInput on Unit means the gesture coroutine starts once and is not
            // restarted by recomposition.
            val pointerModifier = focusChangeModifier.pointerInput(Unit, gestureBlock as suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit)
            val background = ComposeBridge.backgroundColor(colors, singleLine, composer, 0).value as Color
            val backgroundPercent = corners.percent().toFloat()
            val backgroundCorner = CornerSize(backgroundPercent.toInt())
            val backgroundModifier = pointerModifier.background(
                background,
                RoundedCornerShape(backgroundCorner, backgroundCorner, backgroundCorner, backgroundCorner)
            )
            val isError = focusState.element
            val indicatorThickness = 0f
            // Both indicator thicknesses are 0 dp. defaultMinSize then applies the Material
            // minimum field width and height.
            val fieldModifier = with(TextFieldDefaults) {
                backgroundModifier.indicatorLine(singleLine, isError, indicatorShape, colors, Dp(indicatorThickness), Dp(indicatorThickness))
            }.defaultMinSize(TextFieldDefaults.MinWidth, TextFieldDefaults.MinHeight)
            val value = stateHolder.value as TextFieldValue
            // The same focusState.element passed as isError to indicatorLine also selects the
            // cursor color.
            val cursorColorValue = ComposeBridge.cursorColor(colors, focusState.element, composer, 0).value as Color
            val solidCursor = SolidColor(cursorColorValue)
            // imeAction is chosen by isMultiline and keyboardType is taken directly from maxLines;
            // both are handed to ComposeBridge.KeyboardOptions.
            val imeAction = if (isMultiline) 6 else 1
            val keyboardType = maxLines
            val keyboard = ComposeBridge.KeyboardOptions(keyboardType, imeAction)
            val onValueChange = ValueChangeListener(
                isReadOnly, visualTransformation, validator, onFocusChange, isInitiallyFocused, keyboardOptions,
                focusState, stateHolder, selectionState, errorBorderState, 1
            )
            // The decoration content is wrapped in a tracked composableLambda with a fixed key and
            // handed to BasicTextField as its decoration box.
            val decorationBox = composableLambda(
                composer,
                2057512136,
                true,
                DecorationBoxContent(
                    focusState, hint, singleLine, transformation, indicatorShape, colors, stateHolder, errorState,
                    label, textColorState, isEditable, maxLength, isFocusedState, onClear, keyboardOptions,
                    validator, onFocusChange, isInitiallyFocused, selectionState, errorBorderState
                )
            )
            // The interaction source in indicatorShape goes to the indicator line, the field and
            // the decoration box, so all three see the same focus and press interactions.
            ComposeBridge.BasicTextField(
                value, onValueChange, fieldModifier, singleLine, false, mergedStyle, keyboard, cursorBrush, true,
                0, 0, transformation, null, indicatorShape, solidCursor, decorationBox, composer, 100663296, 199680, 0
            )
        }
        return Unit
    }
}
