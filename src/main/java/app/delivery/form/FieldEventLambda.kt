package app.delivery.form

import app.delivery.fieldvalue.SelleZaFieldUiModel
import kotlin.reflect.KFunction

/**
 * A form field's event (kind 12 value change, 13 focus change, 14 done): hands the [field] and the
 * event's value to [handler], a function reference taking both.
 */
class FieldEventLambda(private val handler: KFunction<*>, private val field: SelleZaFieldUiModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (handler as (Any?, Any?) -> Any?).invoke(field, value)
    }
}
