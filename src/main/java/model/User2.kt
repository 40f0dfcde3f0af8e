package model

/** A user as telemetry reports it: [id], [name] and [email], with any other properties the event carries. */
data class User2(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val additionalProperties: Map<String, Any?> = emptyMap(),
) {
    companion object {
        /** The keys read into the named fields; every other key is an additional property. */
        @JvmField
        val fields: Array<String> = arrayOf("id", "name", "email")
    }
}
