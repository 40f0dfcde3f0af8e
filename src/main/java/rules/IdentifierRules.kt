package rules

/**
 * Which NIU identifiers may not be set up (README placeholder: no file lists any, so none is
 * blocked).
 */
object IdentifierRules {
    val blocked: Set<String> = emptySet()

    fun isBlocked(identifier: String): Boolean = identifier in blocked
}
