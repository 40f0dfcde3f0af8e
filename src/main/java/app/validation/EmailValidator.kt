package app.validation

/** Checks e-mail addresses the user types. */
object EmailValidator {
    private val pattern = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    /** Whether [email] has the form name@domain.tld. */
    fun isValid(email: String): Boolean = pattern.matches(email)
}
