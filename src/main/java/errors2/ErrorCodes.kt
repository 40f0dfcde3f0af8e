package errors2

import appliance.ApplianceData

public object ErrorCodes {
    // Captures the trailing "E..." code of an error identifier.
    public val CODE_PATTERN: Regex = Regex("^.*_([eE].*)$")

    /**
     * Identifiers without an underscore-then-E suffix are dropped, so an empty or unmatched list
     * yields an empty string. For example, "hob_E421" and "x" give "E421".
     */
    public fun extractErrorCodes(data: ApplianceData): String {
        return data.errors.mapNotNull { error -> ErrorCodes.CODE_PATTERN.find(error)?.groupValues?.getOrNull(1) }.joinToString(", ")
    }

    /** The same codes for a hob with a linked hood, called statically from Java. */
    @JvmStatic
    public fun extractErrorCodes(data: fr.ApplianceData): String {
        return data.errors.mapNotNull { error -> ErrorCodes.CODE_PATTERN.find(error)?.groupValues?.getOrNull(1) }.joinToString(", ")
    }
}
