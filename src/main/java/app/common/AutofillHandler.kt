package app.common

/**
 * What a text field does with a value that autofill gives it, by the [kind] its callers give:
 * 24 is the c/o field of the contact information form, which asks autofill for nothing, so there
 * is nothing to take.
 */
class AutofillHandler(val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            24 -> Unit
        }
    }
}
