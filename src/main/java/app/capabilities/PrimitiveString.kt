package app.capabilities

import app.capabilities.TriggerOperand as FeedScreens

/**
 * Leaf of a trigger expression; also an OperandValue, exposing the raw string.
 */
data class PrimitiveString(
    override val value: String // Store the string value
) : FeedScreens(), OperandValue
