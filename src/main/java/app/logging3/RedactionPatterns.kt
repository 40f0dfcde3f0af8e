package app.logging3

/**
 * What the provisioning logs must not keep in the clear: the appliance's access strings (as0, ap0,
 * the provisioning string), authorization headers and API keys. Each pattern matches the label and
 * its value, so the value can be replaced; [classifyEmptiness] tells only whether a value was given.
 */
object RedactionPatterns {
    /** The as0 parameter of a provisioning request and its value, up to the next parameter. */
    val as0Pattern = Regex("as0=[^&\\s\"]*")

    /** The ap0 parameter of a provisioning request and its value, up to the next parameter. */
    val ap0Pattern = Regex("ap0=[^&\\s\"]*")

    /** An authorization header with its scheme and credentials, up to the end of the line. */
    val authorizationPattern = Regex("Authorization\\s*[=:]\\s*[^\\n,]*")

    /** An API key line and its key. */
    val apiKeyPattern = Regex("APIKEY:\\s*[^\\s,]*")

    /** The provisioning string as the appliance logs it, in capitals. */
    val provStringPattern = Regex("PROVSTRING:\\s*[^\\s,]*")

    /** The provisioning string as the app logs it ("ProvString"). */
    val upperProvStringPattern = Regex("ProvString:\\s*[^\\s,]*")

    /** "EMPTY" for an empty value, "NOT_EMPTY" otherwise: a redacted log keeps no more than that. */
    fun classifyEmptiness(value: String): String = if (value.isEmpty()) "EMPTY" else "NOT_EMPTY"
}
