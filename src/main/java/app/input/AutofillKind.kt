package app.input

/** What a form field may be filled in with by autofill. */
enum class AutofillKind { NONE, EMAIL, USER_NAME, ADDRESS, PHONE_NUMBER }
