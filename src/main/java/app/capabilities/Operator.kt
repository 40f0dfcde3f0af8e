package app.capabilities

import kotlinx.serialization.Serializable

/**
 * The operator of a trigger condition in an appliance's capabilities ("operator" of a
 * condition), read by [OperatorSerializer] from its [value]: "and" joins two conditions, "eq"
 * compares the component's value with an operand, "lt" tests that it is below it.
 */
@Serializable(with = OperatorSerializer::class)
enum class Operator(val value: String) {
    AND("and"),
    OR("or"),
    EQUALS("eq"),
    NOT_EQUALS("ne"),
    LESS_THAN("lt"),
}
