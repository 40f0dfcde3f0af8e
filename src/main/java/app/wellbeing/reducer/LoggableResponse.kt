package app.wellbeing.reducer

/** An appliance's answer that the setup log writes in its own form (masking what it must not carry). */
interface LoggableResponse {
    /** The answer as written to the setup log. */
    fun toLogString(): String
}
