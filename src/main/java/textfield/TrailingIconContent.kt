package textfield

import androidx.compose.runtime.MutableState
import app.connectivity2.LabelResolver
import kotlin.jvm.internal.Ref
import validation.Validator

/**
 * The text field's trailing icon (the password toggle or the clear icon) as TextFieldDecoration
 * builds it: a [ClearButtonContent] over the same states, its callbacks and error ref taken as the
 * untyped values that the decoration holds.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun TrailingIconContent(
    isFocused: Boolean,
    text: String,
    toggleState: MutableState<Any?>,
    focusState: MutableState<Any?>,
    validator: Validator,
    onValueChange: Function1<*, *>,
    keepErrorText: Boolean,
    labels: LabelResolver,
    errorState: Ref.ObjectRef<*>,
    valueState: MutableState<Any?>,
    touchedState: MutableState<Any?>,
    listener: Function1<*, *>,
    messageState: MutableState<Any?>,
): ClearButtonContent = ClearButtonContent(
    isFocused, text, toggleState, focusState, validator, onValueChange as (Any?) -> Any?, keepErrorText, labels,
    errorState as Ref.ObjectRef<Any?>, valueState, touchedState, listener as (Any?) -> Any?, messageState,
)
