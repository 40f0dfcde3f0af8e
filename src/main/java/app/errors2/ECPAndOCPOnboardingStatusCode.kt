package app.errors2

/**
 * The onboarding status an ECP or OCP connectivity node reports while it joins the cloud. A status
 * code on the wire is the entry's position in this list (placeholder codes: no file gives them).
 */
enum class ECPAndOCPOnboardingStatusCode {
    RUNNING,
    CONNECTED,
    VALIDATED;

    /** The code the node reports for this status. */
    val code: String get() = ordinal.toString()

    /** The error this status reports; none of these statuses is a failure. */
    fun toErrorInfo(): ErrorInfo? = null

    companion object {
        /** The status with the wire [code]; null for a missing or unknown code. */
        fun fromCode(code: String?): ECPAndOCPOnboardingStatusCode? =
            entries.firstOrNull { it.code == code }

        /** The same as [fromCode], for the node's onboarding status code. */
        fun fromOnboardingStatusCode(code: String?): ECPAndOCPOnboardingStatusCode? = fromCode(code)

        /** The same as [fromCode], for a connect reply's error code. */
        fun fromString(code: String?): ECPAndOCPOnboardingStatusCode? = fromCode(code)
    }
}
