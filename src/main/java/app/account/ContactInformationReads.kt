package app.account

import app.api.TextKey
import app.connectivity2.LabelResolver
import appliance.config.ValidationResult

/*
 * The validation texts of the contact information form (ContactInformationLambda), under the
 * names the form reads them.
 */

/** The text key of a failed check; null when the input passed. */
val ValidationResult.code: TextKey?
    get() = if (isError) text else null

/** The message of the failed check [code], with the field's most characters [limit]; null when none failed. */
fun LabelResolver.errorMessage(code: TextKey?, limit: String): String? =
    code?.let { format(it, limit) }
