package app.errors2

/**
 * The status of an ECP or OCP node's cloud connection. A status code on the wire is the entry's
 * position in this list (placeholder code: no file gives it).
 */
enum class ECPAndOCPConnectStatusCode {
    RUNNING,
    CONNECTED;

    /** The code the node reports for this status. */
    val code: String get() = ordinal.toString()

    /** The error this status reports; neither status is a failure. */
    fun toErrorInfo(): ErrorInfo? = null

    companion object {
        /** The status with the wire [code]; null for a missing or unknown code. */
        fun fromCode(code: String?): ECPAndOCPConnectStatusCode? = entries.firstOrNull { it.code == code }
    }
}

/** The cloud connection status of an ECP node, under the name the newer info answers give it. */
typealias ECPConnectStatusCode = ECPAndOCPConnectStatusCode
