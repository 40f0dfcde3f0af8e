package app.input

import androidx.compose.runtime.MutableState
import app.connectivity2.LabelResolver
import appliance.config.ApplianceConfig
import kotlin.jvm.internal.Ref

/**
 * The clear button of a text field (SignInContent's trailing icon, kind 1): the field's text goes
 * back to empty through [onValueChange] and its error ([errorState]) is cleared. The other values
 * are those the field was built with.
 */
class ClearFieldCallback(
    val config: ApplianceConfig,
    private val onValueChange: (Any?) -> Unit,
    val isSubmitting: Boolean,
    val labels: LabelResolver,
    val ref: Ref.ObjectRef<*>,
    private val errorState: MutableState<*>,
    val modelState: MutableState<*>,
    val extraState: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        onValueChange.invoke("")
        (errorState as MutableState<Any?>).value = null
    }
}
