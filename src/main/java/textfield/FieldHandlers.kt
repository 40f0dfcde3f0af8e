package textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextStyle
import app.connectivity2.LabelResolver
import kotlin.jvm.internal.Ref
import validation.Validator

// The text field's handlers under the names TextFieldContent3 builds them by: the focus change is
// TextChangeHandler, the value change SelectionChangeHandler, the tap FlowCollectLambda; their
// callbacks and error ref are taken as the untyped values the text field holds, in the same order
// (onTextChange is the callback that the accepted text goes to).

@Suppress("FunctionName", "UNCHECKED_CAST")
fun FocusChangeHandler(
    text: String,
    placeholderStyle: TextStyle,
    textStyle: TextStyle,
    validateOnFocus: Boolean,
    validator: Validator,
    listener: Function1<*, *>,
    suppressMessage: Boolean,
    labels: LabelResolver,
    errorRef: Ref.ObjectRef<*>,
    onFocusChange: Function1<*, *>,
    focusedState: MutableState<Any?>,
    styleState: MutableState<Any?>,
    valueState: MutableState<Any?>,
    onTextChange: Function1<*, *>,
    messageState: MutableState<Any?>,
): TextChangeHandler = TextChangeHandler(
    text, placeholderStyle, textStyle, validateOnFocus, validator, listener as (Any?) -> Any?, suppressMessage, labels,
    errorRef as Ref.ObjectRef<Any?>, onFocusChange as (Any?) -> Any?, focusedState, styleState, valueState,
    onTextChange as (Any?) -> Any?, messageState,
)

@Suppress("FunctionName", "UNCHECKED_CAST")
fun ValueChangeHandler(
    limitLength: Boolean,
    maxLength: Ref.IntRef,
    selectionState: MutableState<Any?>,
    validator: Validator,
    listener: Function1<*, *>,
    suppressMessage: Boolean,
    labels: LabelResolver,
    errorRef: Ref.ObjectRef<*>,
    valueState: MutableState<Any?>,
    editedState: MutableState<Any?>,
    onTextChange: Function1<*, *>,
    messageState: MutableState<Any?>,
): SelectionChangeHandler = SelectionChangeHandler(
    limitLength, maxLength, selectionState, validator, listener as (Any?) -> Any?, suppressMessage, labels,
    errorRef as Ref.ObjectRef<Any?>, valueState, editedState, onTextChange as (Any?) -> Any?, messageState,
)

/** The tap on the text field: it takes the focus. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FocusOnTap(focusRequester: FocusRequester, continuation: Any?): FlowCollectLambda = FlowCollectLambda(focusRequester)
