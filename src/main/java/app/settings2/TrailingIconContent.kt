package app.settings2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import app.connectivity2.LabelResolver
import kotlin.jvm.internal.Ref
import textfield.ClearButtonContent
import validation.ConfigHolder
import validation.Validator

/**
 * The trailing icon of a text field in the shape textfield.ContentComposable builds it (another
 * version of textfield.ClearButtonContent): the counter of the text's length
 * against [maxCount] where the caller gives one, then [ClearButtonContent] over the same states
 * (the password toggle while [isToggleShown], else the clear icon while the field holds text and is
 * focused). The clear's check is [config]'s (which passes every input, as ClearButtonContent's
 * validator does) and its error flag is written to [errorRef]. [onClose] and [color] are held as
 * given: nothing says how the icon shows them.
 */
class TrailingIconContent(
    val isToggleShown: Boolean,
    val labels: LabelResolver,
    val maxCount: Int?,
    val text: String,
    val toggleState: MutableState<*>,
    val onClose: (() -> Any?)?,
    val color: String,
    val focusState: MutableState<*>,
    val config: ConfigHolder,
    val onTextChange: (Any?) -> Any?,
    val keepErrorText: Boolean,
    val errorRef: Ref.BooleanRef,
    val valueState: MutableState<*>,
    val touchedState: MutableState<*>,
    val messageState: MutableState<*>,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val icon = ClearButtonContent(
            isToggleShown, text, toggleState as MutableState<Any?>, focusState as MutableState<Any?>, ConfigCheck(config),
            onTextChange, keepErrorText, labels, Ref.ObjectRef<Any?>().also { it.element = ErrorFlag(errorRef) },
            valueState as MutableState<Any?>, touchedState as MutableState<Any?>, onTextChange, messageState as MutableState<Any?>,
        )
        val body: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                maxCount?.let { Text("${text.length}/$it") }
                icon.invoke(currentComposer, 0)
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(o1 as Composer, (o2 as Number).toInt())
        return Unit
    }
}

/** [config]'s check as the validator that ClearButtonContent hands its clear. */
private class ConfigCheck(val config: ConfigHolder) : Validator

/** The field's error flag [ref] as the state that ClearButtonContent's clear writes. */
private class ErrorFlag(private val ref: Ref.BooleanRef) : MutableState<Any?> {
    override var value: Any?
        get() = ref.element
        set(value) { ref.element = value == true }

    override fun component1(): Any? = value

    override fun component2(): (Any?) -> Unit = { value = it }
}
