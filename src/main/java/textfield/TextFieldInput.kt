package textfield

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import app.ui10.validate
import validation.ConfigHolder

/**
 * The input of app/ui10/LinkAccountKt.kt's ValueTextField, in the shape that file calls it (named
 * parameters; the class [TextFieldContent2] beside it is the compiled-form body of another field).
 *
 * The field edits [textFieldValue]; a new text longer than [maxLength] is refused; every accepted
 * text goes through [validate] for [inputType] (its error state reaches [onErrorChange]) and, when
 * the check lets it through, to [onValueChange]. Focus changes update [isFocused], switch
 * [textStyle] between [bodyStyle] (focused or filled) and [placeholderStyle] (empty and unfocused)
 * and reach [onFocusChanged]. [label] shows while the field is empty; [borderColor] draws the
 * outline; [autoFocus] asks for focus once; a tap on the field runs [onClick].
 */
@Composable
fun TextFieldContent2(
    textColor: Color,
    placeholderStyle: TextStyle,
    @Suppress("UNUSED_PARAMETER") keepAsterisks: Boolean,
    focusRequester: FocusRequester,
    borderColor: Color,
    singleLine: Boolean,
    hasError: Boolean,
    onErrorChange: (Boolean) -> Unit,
    interactionSource: MutableInteractionSource,
    maxLines: Int,
    autoFocus: Boolean,
    keyboardSettings: KeyboardOptions,
    @Suppress("UNUSED_PARAMETER") toggled: MutableState<Boolean>,
    isFocused: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") displayValue: String,
    bodyStyle: TextStyle,
    @Suppress("UNUSED_PARAMETER") hasIcon: Boolean,
    inputType: ConfigHolder,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") stringResolver: LabelResolver,
    onFocusChanged: (Boolean) -> Unit,
    textStyle: MutableState<TextStyle>,
    textFieldValue: MutableState<TextFieldValue>,
    @Suppress("UNUSED_PARAMETER") hintState: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") iconSize: Int,
    @Suppress("UNUSED_PARAMETER") expanded: MutableState<Boolean>,
    label: String,
    maxLength: Int?,
    onClick: () -> Unit,
) {
    if (autoFocus) {
        LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
    }
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { if (it is PressInteraction.Release) onClick() }
    }
    val shape = RoundedCornerShape(8.dp)
    BasicTextField(
        value = textFieldValue.value,
        onValueChange = { newValue ->
            if (maxLength == null || newValue.text.length <= maxLength) {
                textFieldValue.value = newValue
                val result = validate(newValue.text, inputType, onValueChange)
                val isError = result?.isError == true && newValue.text.isNotBlank()
                if (isError != hasError) onErrorChange(isError)
            }
        },
        modifier = Modifier
            .testTag("Edit TextInput")
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { state ->
                if (isFocused.value != state.isFocused) {
                    isFocused.value = state.isFocused
                    onFocusChanged(state.isFocused)
                }
                textStyle.value =
                    if (state.isFocused || textFieldValue.value.text.isNotEmpty()) bodyStyle else placeholderStyle
            }
            .border(1.dp, borderColor, shape),
        enabled = enabled,
        textStyle = textStyle.value.merge(TextStyle(color = textColor)),
        keyboardOptions = keyboardSettings,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(textColor),
        decorationBox = { innerTextField ->
            Box(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                if (textFieldValue.value.text.isEmpty()) {
                    Text(text = label, style = placeholderStyle)
                }
                innerTextField()
            }
        },
    )
}
