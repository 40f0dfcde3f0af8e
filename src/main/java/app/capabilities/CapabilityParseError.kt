package app.capabilities

/** Why a trigger of an appliance's capabilities could not be read. */
enum class CapabilityParseError {
    /** An operator that is none of the known [Operator] values. */
    FAILED_TO_PARSE_OPERAND,

    /** A condition without both operands and its operator, or an operand of no known kind. */
    CANNOT_DECODE_TRIGGER_OPERAND;

    /** The text of the error, as the decoding failure reports it. */
    fun message(): String = name
}
