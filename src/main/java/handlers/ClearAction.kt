package handlers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.connectivity2.LabelResolver
import fields.FieldValidation
import labels.Labels
import kotlin.jvm.internal.Ref
import validation.Validator

/**
 * The clear icon's tap of a text field (textfield.ClearButtonContent): the text becomes empty, the
 * field counts as edited, and the empty text is checked at once, like textfield.RouteNavigationAction
 * kind 0 does (the empty text goes to [onTextChange]); the message is written unless
 * [keepErrorText], the error flag always.
 */
class ClearAction(
    private val validator: Validator,
    private val listener: (Any?) -> Any?,
    private val keepErrorText: Boolean,
    @Suppress("unused") private val labelResolver: LabelResolver,
    private val errorState: Ref.ObjectRef<Any?>,
    private val valueState: MutableState<Any?>,
    private val touchedState: MutableState<Any?>,
    private val onTextChange: (Any?) -> Any?,
    private val messageState: MutableState<Any?>,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        valueState.value = TextFieldValue("")
        touchedState.value = true
        val result = FieldValidation.validate(onTextChange, "", validator, listener)
        if (!keepErrorText) {
            messageState.value = Labels.resolve(result?.message)
        }
        (errorState.element as MutableState<Any?>).value = result != null && result.isError
        return Unit
    }
}
