package app.country.select

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The focus listener of textfield/TextFieldContent.java's phone field, under the name it builds:
 * the phone field's ParseAndUpdateStringTransformer (ScreenStateUpdater.kt), with its arguments
 * in the same order.
 */
class ScreenStateUpdater(
    text: String,
    activeStyle: TextStyle,
    idleStyle: TextStyle,
    onParse: Function1<Any?, Any?>,
    onResult: Function1<Any?, Any?>,
    onFocusChanged: Function1<Any?, Any?>,
    focusedState: MutableState<Boolean>,
    styleState: MutableState<TextStyle>,
    fieldValueState: MutableState<TextFieldValue>,
    errorState: MutableState<Boolean>,
) : Function1<FocusState, Unit> by ParseAndUpdateStringTransformer(
    text, activeStyle, idleStyle, onParse, onResult, onFocusChanged,
    focusedState, styleState, fieldValueState, errorState,
)
