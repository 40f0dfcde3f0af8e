package app.capabilities

import app.ui10.FeedScreens
import kotlinx.serialization.Serializable

/**
 * Encoded and decoded only through TriggerSerializer; operands are FeedScreens, not plain values.
 */
@Serializable(TriggerSerializer::class)
data class TriggersCondition(val operator: Operator,
                             val operand_1: FeedScreens,
                             val operand_2: FeedScreens
) {
}
