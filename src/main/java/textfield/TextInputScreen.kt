/*
 * Draws a themed single-line text field from prepared values and state holders, all kept as
 * properties. On each composition invoke builds Material text-field colors and folds them into the
 * text style. It then stacks modifiers for the tag, width, padding, focus, border, focus
 * callbacks, pointer handling and background. BasicTextField shows decorationState's value, sends
 * edits to ValueChangeListener, and hands the inner field to DecorationBoxContent, which gets many
 * of the same state holders. The same interaction source goes to the indicator line, the field and
 * the decoration, so all of them react to the same focus and press events.
 */
package textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.appliance.config.TextLayoutHelper
import app.connectivity2.LabelResolver
import theme.AppTheme
import app.ui11.EmptyCardComposables
import kotlin.jvm.internal.Ref
import androidx.compose.material.TextFieldDefaults

/**
 * Each parameter's role comes from where invoke passes it. timeoutMillis is the background color,
 * startOffset the border color, maxLines the keyboard type, textStyle the keyboard actions and
 * keyboardOptions the interaction source.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class TextInputScreen(
    timeoutMillis: Color,
    inputTextStyle: TextStyle,
    enabled: Boolean,
    focusRequester: FocusRequester,
    startOffset: Color,
    singleLine: Boolean,
    scrollState: Ref.BooleanRef,
    keyboardOptions: MutableInteractionSource,
    maxLines: KeyboardType,
    minLines: Boolean,
    textStyle: KeyboardActions,
    isFocusedState: MutableState<Boolean>,
    hintText: String,
    textFieldState: TextStyle,
    isError: Boolean,
    textLayoutHelper: TextLayoutHelper,
    onValueChange: (Any?) -> Unit,
    readOnly: Boolean,
    visualTransformation: LabelResolver,
    onFocusChange: (Any?) -> Unit,
    colorState: MutableState<*>,
    cursorColorState: MutableState<*>,
    decorationState: MutableState<TextFieldValue>,
    placeholderState: MutableState<*>,
    interactionSource: Ref.IntRef,
    labelState: MutableState<*>,
    label: String,
    maxCharacters: Int?,
    onImeAction: () -> Unit,
    supportingText: String?
) {
    /**
     * Each argument is kept as a same-named property, which invoke reads on every composition.
     */
    val timeoutMillis = timeoutMillis
    val inputTextStyle = inputTextStyle
    val enabled = enabled
    val focusRequester = focusRequester
    val startOffset = startOffset
    val singleLine = singleLine
    val scrollState = scrollState
    val keyboardOptions = keyboardOptions
    val maxLines = maxLines
    val minLines = minLines
    val textStyle = textStyle
    val isFocusedState = isFocusedState
    val hintText = hintText
    val textFieldState = textFieldState
    val isError = isError
    val textLayoutHelper = textLayoutHelper
    val onValueChange = onValueChange
    val readOnly = readOnly
    val visualTransformation = visualTransformation
    val onFocusChange = onFocusChange
    val colorState = colorState
    val cursorColorState = cursorColorState
    val decorationState = decorationState
    val placeholderState = placeholderState
    val interactionSource = interactionSource
    val labelState = labelState
    val label = label
    val maxCharacters = maxCharacters
    val onImeAction = onImeAction
    val supportingText = supportingText

    @Composable
    operator fun invoke() {
        // Text and both cursor colors come from the theme's content color and the background from
        // timeoutMillis. The label colors use accent, placeholder and error, and the indicator
        // colors are left Unspecified.
        val colors = TextFieldDefaults.textFieldColors(
            textColor = AppTheme.colors.content,
            backgroundColor = timeoutMillis,
            cursorColor = AppTheme.colors.content,
            errorCursorColor = AppTheme.colors.content,
            focusedIndicatorColor = Color.Unspecified,
            unfocusedIndicatorColor = Color.Unspecified,
            errorIndicatorColor = Color.Unspecified,
            focusedLabelColor = AppTheme.colors.accent,
            unfocusedLabelColor = AppTheme.colors.placeholder,
            errorLabelColor = AppTheme.colors.error
        )
        // Alignment is forced to Start whatever inputTextStyle says, and its other values pass
        // through.
        val style = inputTextStyle.copy(textAlign = TextAlign.Start)
        // An unspecified style color falls back to the field's own text color
        val textColor = style.color.takeOrElse { colors.textColor(singleLine).value }
        // singleLine is passed as the enabled flag to textColor here and to backgroundColor below,
        // so it picks between the enabled and disabled palettes.
        val mergedStyle = style.merge(TextStyle(color = textColor))
        // The input is masked only while focused
        val transformation =
            if (enabled && isFocusedState.value) PasswordVisualTransformation() else VisualTransformation.None
        // Padding comes before the border and background in the chain, so both sit inside an inset
        // of contentPadding plus screenPadding on each side. focusRequester is attached here, so
        // requesting focus targets this field.
        val focusModifier = Modifier
            .testTag("Edit TextInput")
            .fillMaxWidth()
            .padding(horizontal = AppTheme.tokens.spacing.contentPadding + AppTheme.tokens.spacing.screenPadding)
            .focusRequester(focusRequester)
        // The border uses the regular stroke width, startOffset as its color and the theme corner
        // radius, and the background reuses that radius so the outlines match. pointerInput is
        // keyed on Unit and its handler is remembered, so the same handler stays installed across
        // recompositions.
        val borderedModifier = EmptyCardComposables.border(
            focusModifier,
            AppTheme.strokes.regular.width,
            startOffset,
            RoundedCornerShape(AppTheme.tokens.shapes.cornerRadius)
        )
            .onFocusChanged(
                FocusChangeListener(
                    hintText,
                    textFieldState,
                    inputTextStyle,
                    isError,
                    textLayoutHelper,
                    onValueChange,
                    readOnly,
                    visualTransformation,
                    scrollState,
                    onFocusChange,
                    colorState,
                    cursorColorState,
                    decorationState,
                    placeholderState,
                    0
                )
            )
            .pointerInput(Unit, remember { PointerFocusHandler(focusRequester) })
            .background(colors.backgroundColor(singleLine).value, RoundedCornerShape(AppTheme.tokens.shapes.cornerRadius))
        // indicatorLine gets singleLine as enabled, scrollState.element as the error flag and
        // keyboardOptions as the interaction source. Both thicknesses are 0.dp, so no visible line
        // is drawn. defaultMinSize then applies Material's minimum field size.
        val fieldModifier = with(TextFieldDefaults) { borderedModifier.indicatorLine(singleLine, scrollState.element, keyboardOptions, colors, 0.dp, 0.dp) }
            .defaultMinSize(TextFieldDefaults.MinWidth, TextFieldDefaults.MinHeight)

        // The field shows decorationState.value, so typed text appears only if
        // ValueChangeListener, which receives decorationState, updates it. The field is always
        // single-line, and singleLine decides only whether it is enabled. The IME action is Next
        // when minLines is true, otherwise Default. The cursor uses the error color when
        // scrollState.element is true, though both cursor colors are the same here. The same
        // transformation goes to the decoration box, so the text and decoration mask together.
        BasicTextField(
            value = decorationState.value,
            onValueChange = ValueChangeListener(
                isError,
                interactionSource,
                textLayoutHelper,
                onValueChange,
                readOnly,
                visualTransformation,
                scrollState,
                decorationState,
                labelState,
                placeholderState,
                0
            ),
            modifier = fieldModifier,
            enabled = singleLine,
            textStyle = mergedStyle,
            keyboardOptions = KeyboardOptions(
                keyboardType = maxLines,
                imeAction = if (minLines) ImeAction.Next else ImeAction.Default
            ),
            keyboardActions = textStyle,
            singleLine = true,
            visualTransformation = transformation,
            interactionSource = keyboardOptions,
            cursorBrush = SolidColor(colors.cursorColor(scrollState.element).value),
            decorationBox = { innerTextField ->
                DecorationBoxContent(
                    scrollState,
                    hintText,
                    singleLine,
                    transformation,
                    keyboardOptions,
                    colors,
                    decorationState,
                    colorState,
                    label,
                    cursorColorState,
                    enabled,
                    visualTransformation,
                    maxCharacters,
                    isFocusedState,
                    onImeAction,
                    supportingText,
                    textLayoutHelper,
                    onValueChange,
                    readOnly,
                    labelState,
                    placeholderState
                ).Content(innerTextField)
            }
        )
    }
}
