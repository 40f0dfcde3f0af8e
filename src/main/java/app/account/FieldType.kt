// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package app.account

import validators.Validators

/** The account name field's kind and its check ([validator] gives the error key, null when valid). */
enum class FieldType {
    USER_NAME;

    fun validator(): (String) -> String? = { text -> if (text.isNotBlank() && Validators.nameFormat(text)) null else "ValidationError_Name" }
}
