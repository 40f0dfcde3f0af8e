package app.capabilities

import app.ui10.FeedScreens

/**
 * Binary expression node: both sides are FeedScreens, so operands can nest further Operand trees.
 */
data class Operand(
    val operand1: FeedScreens,
    val operand2: FeedScreens,
    val operator: Operator
) : FeedScreens()
