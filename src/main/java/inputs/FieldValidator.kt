package inputs

import fields.FieldValidation
import validation.Validator

/**
 * The focus check of textfield.TextFieldCallback kind 0: the field's text through
 * [FieldValidation.validate], the accepted text going to [onAccepted].
 */
object FieldValidator {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun validate(text: String, rule: Validator, onAccepted: Function1<*, *>): FieldValidation.Result? =
        FieldValidation.validate(onAccepted as (Any?) -> Any?, text, rule) { }
}

/** The focus check of textfield.TextFieldCallback kind 1, the same check as [FieldValidator]. */
object FormValidator {
    @JvmStatic
    fun validate(text: String, rule: Validator, onAccepted: Function1<*, *>): FieldValidation.Result? =
        FieldValidator.validate(text, rule, onAccepted)
}
