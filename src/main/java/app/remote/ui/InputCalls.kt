package app.remote.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver

/** The result of checking a phone number: the [country] prefix, the [number] and whether it is [valid]. */
data class PhoneValidation(val country: String, val number: String, val valid: Boolean)

/** The phone number input's checks, as the compiled input callbacks call them (app.ui10.PhoneInputComposables is a file facade). */
object PhoneInputCalls {
    /** Checks [number] with the prefix [country] by [onValidate] (a Boolean of the joined number; anything else counts as invalid). */
    @Suppress("UNCHECKED_CAST")
    fun validate(country: String, number: String, onValidate: Function1<*, *>): PhoneValidation {
        val valid = (onValidate as Function1<Any?, Any?>).invoke(country + number) == true
        return PhoneValidation(country, number, valid)
    }
}

/** The text input's done action, as the compiled input callbacks call it (app.screens2.ComposeScreens is a file facade). */
object ComposeScreensCalls {
    /**
     * The user finished typing [text] in the input [inputState]: the keyboard of [view] closes,
     * [onChange] gets the text and [onDismiss] closes the input.
     */
    @Suppress("UNCHECKED_CAST")
    fun onDone(
        inputState: MutableState<*>,
        text: String,
        view: View,
        labels: LabelResolver,
        events: ActionViewModel,
        onChange: Function1<*, *>,
        onDismiss: Function0<*>,
    ) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        (onChange as Function1<Any?, Any?>).invoke(text)
        onDismiss.invoke()
    }
}
