/*
 * Binary trigger condition joining two operands by an operator; serialization goes through
 * TriggerSerializer instead of a generated serializer.
 */
package app.capabilities

import app.capabilities.TriggerOperand as FeedScreens
import kotlinx.serialization.Serializable

@Serializable(TriggerSerializer::class)
data class TriggersCondition(val operator: Operator,
                             val operand1: FeedScreens,
                             val operand2: FeedScreens
) {
}
