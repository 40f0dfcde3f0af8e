package core

/** A check of a text field: [validator] gives the error of a text, or null when it is acceptable. */
class TextRule(private val check: (String) -> String?) {
    fun validator(): (String) -> String? = check
}

/** The input rules the app's forms share. */
object ClientDefaults {
    private val emailPattern = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /** An e-mail address of the form name@domain.tld; the error is the rule's name. */
    val EMAIL: TextRule = TextRule { text -> if (emailPattern.matches(text.trim())) null else "EMAIL" }
}
