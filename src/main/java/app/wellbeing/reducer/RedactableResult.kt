package app.wellbeing.reducer

/**
 * An answer that holds secrets (thumbprints, keys) and writes itself to the logs with them cut
 * down ([toRedactedString]); that text is also how it describes itself.
 */
interface RedactableResult : DescribedResponse {
    fun toRedactedString(): String

    override fun describe(): String = toRedactedString()
}
