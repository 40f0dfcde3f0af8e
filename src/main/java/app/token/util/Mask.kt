package app.token.util

/** Masks secrets (tokens) before they are written to the logs. */
object Mask {

    /** How many characters at the end stay readable, so two logged tokens can be told apart. */
    private const val VISIBLE_SUFFIX = 4

    /**
     * The token with every character but the last four replaced by '*'; tokens of four characters
     * or fewer are masked whole, and a missing token is written as "null".
     */
    fun mask(token: String?): String {
        if (token == null) return "null"
        if (token.length <= VISIBLE_SUFFIX) return "*".repeat(token.length)
        return "*".repeat(token.length - VISIBLE_SUFFIX) + token.takeLast(VISIBLE_SUFFIX)
    }
}
