package app.capabilities

/** A literal operand of a trigger condition, with its value. */
interface OperandValue {
    val value: Any?
}
