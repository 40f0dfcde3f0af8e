package app.identifiers

/** The three-character prefix that some identifiers carry before their own part. */
const val IDENTIFIER_PREFIX = "id_"

/** Whether [identifier] starts with [IDENTIFIER_PREFIX] (and has more after it). */
fun hasIdentifierPrefix(identifier: String): Boolean =
    identifier.length > IDENTIFIER_PREFIX.length && identifier.startsWith(IDENTIFIER_PREFIX)
