package textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.connectivity2.LabelResolver
import fields.FieldFocus
import kotlin.jvm.internal.Ref
import validation.Validator

/**
 * The focus handler of [TextFieldContent2]'s field (the only kind built is 1): each focus change is
 * kept in [focusedState] (the flag the field's border follows), the field's text style becomes
 * [textStyle] while focused or filled and [placeholderStyle] while empty and unfocused (kept in
 * [styleState]), and [onFocusChange] is told whether the field now has the focus.
 */
class FocusChangeListener(
    @Suppress("UNUSED_PARAMETER") hint: String,
    private val placeholderStyle: TextStyle,
    private val textStyle: TextStyle,
    @Suppress("UNUSED_PARAMETER") isReadOnly: Boolean,
    @Suppress("UNUSED_PARAMETER") validator: Validator,
    private val onFocusChange: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") isInitiallyFocused: Boolean,
    @Suppress("UNUSED_PARAMETER") labels: LabelResolver,
    @Suppress("UNUSED_PARAMETER") errorRef: Ref.BooleanRef,
    @Suppress("UNUSED_PARAMETER") onSubmit: (Any?) -> Any?,
    private val focusedState: MutableState<*>,
    private val styleState: MutableState<*>,
    private val valueState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") editedState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (FocusState) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: FocusState) {
        val focused = state.isFocused
        (focusedState as MutableState<Any?>).value = focused
        val text = (valueState.value as? TextFieldValue)?.text.orEmpty()
        (styleState as MutableState<Any?>).value = if (focused || text.isNotEmpty()) textStyle else placeholderStyle
        onFocusChange(focused)
    }
}

/**
 * The value-change handler of [TextFieldContent2]'s field (the only kind built is 1): when
 * [limited], a text longer than the count in [limit] is dropped; otherwise the new value goes to
 * [valueState], its selection start to [selectionState], and [editedState] marks the field as
 * edited.
 */
class ValueChangeListener(
    private val limited: Boolean,
    private val limit: Ref.IntRef,
    @Suppress("UNUSED_PARAMETER") validator: Validator,
    @Suppress("UNUSED_PARAMETER") onFocusChange: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") isInitiallyFocused: Boolean,
    @Suppress("UNUSED_PARAMETER") labels: LabelResolver,
    @Suppress("UNUSED_PARAMETER") errorRef: Ref.BooleanRef,
    private val valueState: MutableState<*>,
    private val selectionState: MutableState<*>,
    private val editedState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (TextFieldValue) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: TextFieldValue) {
        if (!limited || value.text.length <= limit.element) {
            (selectionState as MutableState<Any?>).value = value.selection.start
            (valueState as MutableState<Any?>).value = value
            (editedState as MutableState<Any?>).value = true
        }
    }
}

/**
 * The decoration box of [TextFieldContent2]'s field: Material's text-field decoration around the
 * inner field, with [label] as its label and [hint] as its placeholder, in the error look while
 * [errorRef] is set. A password field ([isPassword]) gets a lock button that switches the masking
 * flag ([maskedState]); any other field, while focused and holding text, gets a clear button that
 * runs [onClear].
 */
@OptIn(ExperimentalMaterialApi::class)
class DecorationBoxContent(
    private val errorRef: Ref.BooleanRef,
    private val hint: String,
    private val singleLine: Boolean,
    private val transformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val colors: TextFieldColors,
    private val valueState: MutableState<Any?>,
    private val focusedState: MutableState<Any?>,
    private val label: String,
    @Suppress("UNUSED_PARAMETER") styleState: MutableState<Any?>,
    private val isPassword: Boolean,
    @Suppress("UNUSED_PARAMETER") maxLength: Int?,
    private val maskedState: MutableState<Any?>,
    private val onClear: () -> Any?,
    @Suppress("UNUSED_PARAMETER") labels: LabelResolver,
    @Suppress("UNUSED_PARAMETER") validator: Validator,
    @Suppress("UNUSED_PARAMETER") onFocusChange: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") isInitiallyFocused: Boolean,
    @Suppress("UNUSED_PARAMETER") selectionState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") editedState: MutableState<Any?>,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    // Handed on as a composable lambda object, the class is that compiled form: its body (Content) runs
    // in the caller's composition (a composable function type as a supertype gives no such entry).
    private val content: @Composable (@Composable () -> Unit) -> Unit = { innerTextField -> Content(innerTextField) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        (content as Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit>).invoke(innerTextField, composer, changed)
    }


    /**
     * The decoration box in the argument order of textfield.TextInputScreen: the resolver before
     * the length limit, and a supporting text (not shown: nothing says where) before the check.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        errorRef: Ref.BooleanRef,
        hint: String,
        singleLine: Boolean,
        transformation: VisualTransformation,
        interactionSource: MutableInteractionSource,
        colors: TextFieldColors,
        valueState: MutableState<*>,
        focusedState: MutableState<*>,
        label: String,
        styleState: MutableState<*>,
        isPassword: Boolean,
        labels: LabelResolver,
        maxLength: Int?,
        maskedState: MutableState<*>,
        onClear: () -> Any?,
        @Suppress("UNUSED_PARAMETER") supportingText: String?,
        validator: Validator,
        onFocusChange: (Any?) -> Any?,
        isInitiallyFocused: Boolean,
        selectionState: MutableState<*>,
        editedState: MutableState<*>,
    ) : this(
        errorRef, hint, singleLine, transformation, interactionSource, colors, valueState as MutableState<Any?>,
        focusedState as MutableState<Any?>, label, styleState as MutableState<Any?>, isPassword, maxLength,
        maskedState as MutableState<Any?>, onClear, labels, validator, onFocusChange, isInitiallyFocused,
        selectionState as MutableState<Any?>, editedState as MutableState<Any?>,
    )

    @Composable
    fun Content(innerTextField: @Composable () -> Unit) {
        val text = (valueState.value as? TextFieldValue)?.text.orEmpty()
        val trailing: (@Composable () -> Unit)? = when {
            isPassword -> {
                {
                    IconButton(onClick = { maskedState.value = maskedState.value != true }) {
                        Icon(Icons.Filled.Lock, contentDescription = null)
                    }
                }
            }
            text.isNotEmpty() && FieldFocus.isSet(focusedState) -> {
                {
                    IconButton(onClick = { onClear() }) {
                        Icon(Icons.Filled.Clear, contentDescription = null)
                    }
                }
            }
            else -> null
        }
        TextFieldDefaults.TextFieldDecorationBox(
            value = text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = singleLine,
            visualTransformation = transformation,
            interactionSource = interactionSource,
            isError = errorRef.element,
            label = if (label.isNotEmpty()) ({ Text(label) }) else null,
            placeholder = if (hint.isNotEmpty()) ({ Text(hint) }) else null,
            trailingIcon = trailing,
            colors = colors,
        )
    }
}
