package app.capabilities

import app.capabilities.TriggerOperand as FeedScreens

/**
 * Binary expression node: both sides are FeedScreens, so operands can nest further Operand trees.
 */
data class Operand(
    val operand1: FeedScreens,
    val operand2: FeedScreens,
    val operator: Operator
) : FeedScreens() {
    /** The left side of the condition. */
    val firstOperand: FeedScreens get() = operand1

    /** The right side of the condition. */
    val secondOperand: FeedScreens get() = operand2
}
