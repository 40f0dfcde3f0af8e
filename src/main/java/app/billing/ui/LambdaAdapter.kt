/*
 * Turns raw field input into the value types a SelleZaFieldUiModel handler accepts, then calls
 * that handler with the model as its first argument. Strings become StringValue, Booleans become
 * BooleanValue, and validation results pass through unchanged, with null allowed.
 */
package app.billing.ui

import appliance.config.ValidationResult
import app.delivery.fieldvalue.BooleanValue
import app.delivery.fieldvalue.SelleZaFieldUiModel
import app.delivery.fieldvalue.StringValue
import kotlin.reflect.KFunction

// Forwards a new field value to the bound handler, wrapped according to kind.
class LambdaAdapter(target: KFunction<*>, owner: SelleZaFieldUiModel, kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Chooses the wrapping: kinds 10 and 11 take a Boolean; kinds 1, 3, 5, 7 and 13 take a
     * ValidationResult or null; every other kind, unknown ones included, takes a String.
     */
    val kind = kind
    /**
     * Called through an unchecked cast to a two-argument function, so a target with other
     * parameter types fails only when it is invoked.
     */
    val target = target
    /**
     * Passed as the first argument on every call.
     */
    val owner = owner

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (target as (SelleZaFieldUiModel, Any?) -> Any?).invoke(owner, StringValue(p1 as String))
            1 -> (target as (SelleZaFieldUiModel, Any?) -> Any?).invoke(owner, p1 as ValidationResult?)
            2 -> (target as (SelleZaFieldUiModel, Any?) -> Any?).invoke(owner, StringValue(p1 as String))
            3 -> (target as (SelleZaFieldUiModel, Any?) -> Any?).invoke(owner, p1 as ValidationResult?)
            4 -> (target as (SelleZaFieldUiModel, Any?) -> Any?).invoke(owner, StringValue(p1 as String))
            5 -> (target as (SelleZaFieldUiModel, Any?) -> Any?).invoke(owner, p1 as ValidationResult?)
            6 -> (target as (SelleZaFieldUiModel, Any?) -> Any?).invoke(owner, StringValue(p1 as String))
            7 -> (target as (SelleZaFieldUiModel, Any?) -> Any?).invoke(owner, p1 as ValidationResult?)
            8 -> (target as (SelleZaFieldUiModel, Any?) -> Any?).invoke(owner, StringValue(p1 as String))
            9 -> (target as (SelleZaFieldUiModel, Any?) -> Any?).invoke(owner, StringValue(p1 as String))
            10 -> (target as (SelleZaFieldUiModel, Any?) -> Any?).invoke(owner, BooleanValue(p1 as Boolean))
            11 -> (target as (SelleZaFieldUiModel, Any?) -> Any?).invoke(owner, BooleanValue(p1 as Boolean))
            12 -> (target as (SelleZaFieldUiModel, Any?) -> Any?).invoke(owner, StringValue(p1 as String))
            13 -> (target as (SelleZaFieldUiModel, Any?) -> Any?).invoke(owner, p1 as ValidationResult?)
            else -> (target as (SelleZaFieldUiModel, Any?) -> Any?).invoke(owner, StringValue(p1 as String))
        }
        // Unit is returned whatever the target returns, so the target's result is dropped.
        return Unit
    }
}
