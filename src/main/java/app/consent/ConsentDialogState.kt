package app.consent

/** Which programs' consent dialog the user answered with yes, per program and node type. */
class ConsentDialogState {
    private val given = mutableSetOf<Pair<Any, String>>()

    fun giveConsent(programId: Any, nodeType: String) {
        given += programId to nodeType
    }

    fun isConsentGiven(programId: Any, nodeType: String): Boolean = (programId to nodeType) in given
}
