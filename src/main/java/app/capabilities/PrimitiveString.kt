package app.capabilities

import app.ui10.FeedScreens

/**
 * Leaf of a trigger expression; also an OperandValue, exposing the raw string.
 */
data class PrimitiveString(
    override val value: String // Store the string value
) : FeedScreens(), OperandValue
